/*
 * Saves and loads a simulator project as a line-based text file. The file holds a length value,
 * then 2048 data-memory cells, each as a value, a filled flag and a breakpoint flag. A separator
 * line follows, then one block per named user-made instruction, each closed by a terminator line.
 * Save-as picks the target in a file chooser, plain save rewrites the last saved or opened file,
 * and open parses the same layout back into data memory and the user-made instruction list before
 * refreshing the memory view and windows. The project file, main stage and both flags are static,
 * so every instance shares them, and the last project's folder is kept in a text file so later
 * choosers start there.
 */
package sample;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import javafx.fxml.FXML;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.Window;

import sample.simulation.SimulationData;

public class ProjectSaveOpen {

    /**
     * These collaborators are per instance; only the static fields below carry state from one
     * ProjectSaveOpen object to another.
     */
    private SimulationData simulationData = SimulationData.getSimulationData();
    private MCView mcView = MCView.getmcView();
    private DataMemory dataMemory = new DataMemory();
    private MCSimulationConsole mcSimulationConsole = new MCSimulationConsole();
    private MCDataMemory mcDataMemory = new MCDataMemory();
    private ChangesWereMade changesWereMade = new ChangesWereMade();
    private MCWindows mcWindows = MCWindows.getMcWindows();
    /**
     * Starts as an unused new Stage and is replaced by getTheMainStageFromController at the start
     * of each save or open, so title updates reach the main window.
     */
    private static Stage mainStage = new Stage();

    /**
     * Null until a path is restored, saved or opened; its parent folder seeds the file choosers
     * and is written to the path text file.
     */
    private static File projectFile = null;
    private static boolean savingWasSuccesfull = false;
    /**
     * saveExistingProject checks this as well as projectFile, because tryToSetProjectFile fills
     * projectFile with a placeholder path that must never be overwritten as a project.
     */
    private static boolean hasBeenSavedAsOrOpened = false; //je to false dokial projekt prvykrat neulozim alebo neotvorim

    @FXML
    private VBox vBoxMain = mcView.getvBoxMain();

    /**
     * Reads the window from the scene of the controller's dark-mode label, so that label must be
     * attached to a displayed scene or this throws.
     */
    public void getTheMainStageFromController (){
        Controller con = Controller.getCon();
        Stage stage = (Stage) con.getLabelDarkMode().getScene().getWindow();
        mainStage = stage;
    }

    public boolean getHasBeenSavedArOrOpened(){
        return hasBeenSavedAsOrOpened;
    }

    /**
     * Reads the first line of the path file and appends a dummy file name, so
     * projectFile.getParentFile() later yields the stored folder. If the file is missing the
     * exception is swallowed and projectFile is left unchanged. If the file is empty, readLine
     * gives null and the path becomes "null/nonExistingProject.txt", whose parent fails the
     * Files.exists check in the choosers.
     */
    public void tryToSetProjectFile() throws IOException {
        //nastavuje projektovy subor podla cesty ulozenej v textovom subore
        try{
            BufferedReader br=new BufferedReader(new FileReader("regsim_images/savingPath.txt"));
            String st = br.readLine();
            st = st + "/nonExistingProject.txt";
            projectFile = new File(st);
            br.close();
        }
        catch (Exception e){}
    }

    /**
     * Writes the whole project to a file the user picks and records the outcome in
     * savingWasSuccesfull, which callers read through isSavingWasSuccesfull.
     */
    public void saveProject(){
        getTheMainStageFromController();
        if (!simulationData.isRunning()){
            try {
                FileChooser fileChooser = new FileChooser();
                Window stage = vBoxMain.getScene().getWindow();
                fileChooser.setTitle("Vybrať miesto uloženia");
                fileChooser.setInitialFileName("RegSimProject");
                fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("RegSimFile","*.regs"));
                // Uses the last folder only if it still exists; a missing parent makes
                // getParentFile return null, and the resulting exception is swallowed so the
                // dialog opens in its default folder.
                if (projectFile != null) {try{ if (Files.exists(projectFile.getParentFile().toPath())){fileChooser.setInitialDirectory(projectFile.getParentFile());}}catch (Exception e){}}

                // If the dialog is cancelled, file is null, the FileWriter constructor throws, and
                // the outer catch reports an unsuccessful save.
                File file = fileChooser.showSaveDialog(stage);

                try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {

                //ZAPISOVANIE PAMATE
                bw.write(String.valueOf(dataMemory.getLengthOfInstructionData()));
                bw.newLine();

                //ZAPISOVANIE DATAMEMORY
                for (int j = 0; j < 2048; j++) {
                    // Each of the 2048 cells takes three lines in fixed order: value, filled flag,
                    // breakpoint flag. openProject reads them back in that order.
                    bw.write(String.valueOf(dataMemory.getCell().get(j)));
                    bw.newLine();
                    bw.write(String.valueOf(dataMemory.getIsFull().get(j)));
                    bw.newLine();
                    bw.write(String.valueOf(dataMemory.getCellBreakPoint().get(j)));
                    bw.newLine();
                }
                // openProject stops reading cell triples at this line, so it must be written right
                // after the last cell.
                bw.write("YYYYYYYYYY"); //oddelujem data memory od instrukcii
                bw.newLine();


                //ZAPISOVANIE MAKROINSTRUKCII
                GenerateInstructions generateInstructions = new GenerateInstructions();
                // The instruction list is read through a fresh GenerateInstructions object, so its
                // contents come from state that object exposes rather than from this class.
                for (int i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++) {
                    // Slots whose name is empty are skipped, so the file holds only the defined
                    // instructions.
                    if (!generateInstructions.getListOfCustomerMadeInst().get(i).getName().equals("")){
                        Instruction instruction = generateInstructions.getListOfCustomerMadeInst().get(i);
                        bw.write(instruction.getName()); //nazov
                        bw.newLine();
                        // The list position is stored so that opening puts each instruction back
                        // into the same slot, even when empty slots were skipped.
                        bw.write(String.valueOf(i));
                        bw.newLine();
                        bw.write(String.valueOf(instruction.getInstructionNumber()));//cislo instukcie
                        bw.newLine();
                        if (instruction.isAddAllowed()){bw.write("1");}else {bw.write("0");} //sÚ povolené adresy
                        bw.newLine();
                        // One digit marks the addressing mode: 0, 1 or 2 for modes 1 to 3.
                        if (instruction.isMode1()){bw.write("0");} //aky mod sa pouziva
                        if (instruction.isMode2()){bw.write("1");}
                        if (instruction.isMode3()){bw.write("2");}
                        bw.newLine();
                        // Only the micro-step list of the active mode is written, one integer per
                        // line.
                        if (instruction.isMode1()){
                            for (int j = 0; j <instruction.getListOfMicro1().size() ; j++) {
                                bw.write(String.valueOf(instruction.getListOfMicro1().get(j)));
                                bw.newLine();
                            }
                        }
                        if (instruction.isMode2()){
                            for (int j = 0; j <instruction.getListOfMicro2().size() ; j++) {
                                bw.write(String.valueOf(instruction.getListOfMicro2().get(j)));
                                bw.newLine();
                            }
                        }
                        if (instruction.isMode3()){
                            for (int j = 0; j <instruction.getListOfMicro3().size() ; j++) {
                                bw.write(String.valueOf(instruction.getListOfMicro3().get(j)));
                                bw.newLine();
                            }
                        }
                        // Ends the instruction block; openProject collects micro-step lines until
                        // it meets this marker.
                        bw.write("XXXXXXXXXX"); //stringy na vytiahnutie dat z tohto suboru
                        bw.newLine();

                    }
                }
                }

                // Reached only after the writer has closed without error, so the title, path file
                // and change baseline are updated only for a completed write.
                projectFile = file;
                mainStage.setTitle("RegSim: " + projectFile);
                mcSimulationConsole.saveProjectSuccesfull();
                setPathIntoTextFile();
                hasBeenSavedAsOrOpened = true;
                savingWasSuccesfull = true;
                // Resets the change tracker so the just-saved state counts as having no unsaved
                // changes.
                changesWereMade.setBeforeChanges();
            }
            catch (Exception ex){
                mcSimulationConsole.saveProjectUnsuccesfull();
                savingWasSuccesfull = false;
            }
        }
        else {
            mcSimulationConsole.saveProjectUnsuccesfullRuning();
            savingWasSuccesfull = false;
        }
    }

    /**
     * Rewrites the current project file in the same layout as saveProject, without a dialog. The
     * window title is left alone because the file does not change.
     */
    public void saveExistingProject(){
        getTheMainStageFromController();
        if (!simulationData.isRunning()){
            // Without a real save or open behind it, the request is reported as unsuccessful
            // instead of falling back to a chooser.
            if (projectFile != null && hasBeenSavedAsOrOpened) {
                try {
                    try (BufferedWriter bw = new BufferedWriter(new FileWriter(projectFile))) {

                    //ZAPISOVANIE PAMATE
                    bw.write(String.valueOf(dataMemory.getLengthOfInstructionData()));
                    bw.newLine();

                    //ZAPISOVANIE DATAMEMORY
                    for (int j = 0; j < 2048; j++) {
                        bw.write(String.valueOf(dataMemory.getCell().get(j)));
                        bw.newLine();
                        bw.write(String.valueOf(dataMemory.getIsFull().get(j)));
                        bw.newLine();
                        bw.write(String.valueOf(dataMemory.getCellBreakPoint().get(j)));
                        bw.newLine();
                    }
                    bw.write("YYYYYYYYYY"); //oddelujem data memory od instrukcii
                    bw.newLine();


                    //ZAPISOVANIE MAKROINSTRUKCII
                    GenerateInstructions generateInstructions = new GenerateInstructions();
                 for (int i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++) {
                     if (!generateInstructions.getListOfCustomerMadeInst().get(i).getName().equals("")){
                         Instruction instruction = generateInstructions.getListOfCustomerMadeInst().get(i);
                         bw.write(instruction.getName()); //nazov
                         bw.newLine();
                         bw.write(String.valueOf(i));
                         bw.newLine();
                         bw.write(String.valueOf(instruction.getInstructionNumber()));//cislo instukcie
                         bw.newLine();
                         if (instruction.isAddAllowed()){bw.write("1");}else {bw.write("0");} //sÚ povolené adresy
                         bw.newLine();
                         if (instruction.isMode1()){bw.write("0");} //aky mod sa pouziva
                         if (instruction.isMode2()){bw.write("1");}
                         if (instruction.isMode3()){bw.write("2");}
                         bw.newLine();
                         if (instruction.isMode1()){
                             for (int j = 0; j <instruction.getListOfMicro1().size() ; j++) {
                                 bw.write(String.valueOf(instruction.getListOfMicro1().get(j)));
                                 bw.newLine();
                             }
                         }
                         if (instruction.isMode2()){
                             for (int j = 0; j <instruction.getListOfMicro2().size() ; j++) {
                                 bw.write(String.valueOf(instruction.getListOfMicro2().get(j)));
                                 bw.newLine();
                             }
                         }
                         if (instruction.isMode3()){
                             for (int j = 0; j <instruction.getListOfMicro3().size() ; j++) {
                                 bw.write(String.valueOf(instruction.getListOfMicro3().get(j)));
                                 bw.newLine();
                             }
                         }
                         bw.write("XXXXXXXXXX"); //stringy na vytiahnutie dat z tohto suboru
                         bw.newLine();

                     }
                }
                    }
                    // Unlike save-as, hasBeenSavedAsOrOpened is not touched here because it must
                    // already be true to reach this point.
                    mcSimulationConsole.saveProjectSuccesfull();
                    setPathIntoTextFile();
                    savingWasSuccesfull = true;
                    changesWereMade.setBeforeChanges();
                }
                catch (Exception ex){
                    mcSimulationConsole.saveProjectUnsuccesfull();
                    savingWasSuccesfull = false;
                }
            }
            else {
                mcSimulationConsole.saveProjectUnsuccesfull();
                savingWasSuccesfull = false;
            }
        }
        else {
            mcSimulationConsole.saveProjectUnsuccesfullRuning();
            savingWasSuccesfull = false;
        }
    }

    /**
     * Loads a project chosen by the user into data memory and the user-made instruction list. A
     * parse or read failure is reported on the console and in the info window, and a running
     * simulation blocks the load.
     */
    public void openProject(){
        getTheMainStageFromController();
        if (!simulationData.isRunning()){
            try {
                FileChooser fileChooser = new FileChooser();
                Window stage = vBoxMain.getScene().getWindow();
                fileChooser.setTitle("Vybrať projekt");
                fileChooser.setInitialFileName("aaaaaa");
                fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("RegSimFile","*.regs"));
                if (projectFile != null) {try{ if (Files.exists(projectFile.getParentFile().toPath())){fileChooser.setInitialDirectory(projectFile.getParentFile());}}catch (Exception e){}}

                File filePath = fileChooser.showOpenDialog(stage);
                // A cancelled open returns without any console message, while a cancelled save-as
                // reports failure.
                if (filePath == null) return; // Výber projektu bol zrušený
                try (BufferedReader br=new BufferedReader(new FileReader(filePath))) {
                String st;
                st= br.readLine();
                // The length is applied before setSizeOfInstData is called, so that call sees the
                // loaded value.
                dataMemory.setLengthOfInstructionData(Integer.parseInt(st));
                mcDataMemory.setSizeOfInstData();
                int i = 0;

                // Reads value, filled flag and breakpoint triples into cells 0, 1, 2 and so on
                // until the separator line. A file that ends early makes readLine return null, and
                // the equals call then throws into the catch.
                while (!(st = br.readLine()).equals("YYYYYYYYYY")){
                    dataMemory.getCell().set(i,Integer.parseInt(st));
                    st = br.readLine();
                    dataMemory.getIsFull().set(i,Boolean.parseBoolean(st));
                    st = br.readLine();
                    dataMemory.getCellBreakPoint().set(i,Boolean.parseBoolean(st));
                    i++;
                }

                GenerateInstructions generateInstructions = new GenerateInstructions();
                // Called before any slot is replaced below, so loaded instructions are set into
                // the list this call prepares.
                generateInstructions.generateCustomerMadeInstructions();

                // Each remaining non-null line begins an instruction block with its name; end of
                // file ends the loop.
                while((st=br.readLine())!=null){
                    Instruction instruction = new Instruction();
                    i = 0;
                    int index = 0;
                    instruction.setName(st);//nazov
                    st = br.readLine();
                    // The saved list position chooses which slot this instruction replaces at the
                    // end of the block.
                    index = Integer.parseInt(st);
                    st = br.readLine(); instruction.setInstructionNumber(Integer.parseInt(st));//cislo
                    st = br.readLine(); if (Integer.parseInt(st) == 1){instruction.setAddAllowed(true);}else {instruction.setAddAllowed(false);} //adrs
                    // The mode digit turns on exactly one mode flag: for example "1" sets only
                    // mode 2 and clears modes 1 and 3.
                    st = br.readLine(); if (Integer.parseInt(st) == 0){instruction.setMode1(true);}else {instruction.setMode1(false);} //mod
                    if (Integer.parseInt(st) == 1){instruction.setMode2(true);}else {instruction.setMode2(false);}
                    if (Integer.parseInt(st) == 2){instruction.setMode3(true);}else {instruction.setMode3(false);}
                    // Every line up to the terminator is parsed as an integer and added to the
                    // micro-step list of the active mode.
                    while((st=br.readLine())!="XXXXXXXXXX" && !st.equals("XXXXXXXXXX")){
                        if (instruction.isMode1()){
                            instruction.getListOfMicro1().add(Integer.parseInt(st));
                        }
                        if (instruction.isMode2()){
                            instruction.getListOfMicro2().add(Integer.parseInt(st));
                        }
                        if (instruction.isMode3()){
                            instruction.getListOfMicro3().add(Integer.parseInt(st));
                        }
                        i++;
                    }
                    // Replaces the slot at the saved position; slots not named in the file keep
                    // what they held before.
                    generateInstructions.getListOfCustomerMadeInst().set(index,instruction);
                }
                }
                // Runs after the reader is closed, and only if the whole file was parsed without
                // an exception.
                afterSuccesfulOpening(filePath);
            }
            catch (Exception ex){
                mcSimulationConsole.openProjectUnsuccesfull();
                SaveOpenInfoWindow.setTextUnsuccesfulOpen();
                mcWindows.showSaveOpenInfoWindow();

            }
        }
        else {mcSimulationConsole.openProjectUnsuccesfullRuning();}
    }

    /**
     * Refreshes the memory labels and breakpoint styling, then stores the opened file as the
     * current project and shows it in the title. It also resets the active labels, refreshes the
     * LED window if it was opened, closes the other stages and marks the loaded state as
     * unchanged.
     */
    private void afterSuccesfulOpening(File filePath) throws IOException {
        mcDataMemory.fillLabels();
        mcDataMemory.styleBreakPoints();
        projectFile = filePath;
        mcSimulationConsole.openProjectSuccesfull();
        mainStage.setTitle("RegSim: " + projectFile);
        // 0 is the first cell and 2047 the last of the 2048 cells loaded above.
        mcDataMemory.reallySetActiveInstructionLabel(0);
        mcDataMemory.reallySetActiveValueLabel(2047);
        // The LED window only needs to pick up the new observed cell if it has already been
        // created.
        if (LedDiods.wasOpened){
            LedDiods ledDiods = LedDiods.getLedDiods();
            ledDiods.setObservedCellFromOtherWindow();
        }
        MCWindows mcWindows = MCWindows.getMcWindows();
        mcWindows.closeAllStages();
        changesWereMade.setBeforeChanges();
        setPathIntoTextFile();
        // Set last, so saveExistingProject may now write to this file.
        hasBeenSavedAsOrOpened = true;
    }

    /**
     * Stores the folder of the current project for tryToSetProjectFile to read on a later run. Any
     * failure is swallowed, so a save or open still counts as successful without it.
     */
    private void setPathIntoTextFile() throws IOException {
        try{
            BufferedWriter bw = new BufferedWriter(new FileWriter("regsim_images/savingPath.txt"));
            // Only the parent folder is written; tryToSetProjectFile appends a dummy file name to
            // turn it back into a file path.
            bw.write(String.valueOf(projectFile.getParentFile().toPath()));
            bw.close();
        }
        catch (Exception e){}
    }

    /**
     * Set by every save attempt, including one refused because the simulation is running.
     */
    public boolean isSavingWasSuccesfull() {
        return savingWasSuccesfull;
    }

    public void setSavingWasSuccesfull(boolean savingWasSuccesfull) {
        ProjectSaveOpen.savingWasSuccesfull = savingWasSuccesfull;
    }

    public File getProjectFile() {
        return projectFile;
    }

    /**
     * Writes the shared static field, so the change is seen by every instance.
     */
    public void setProjectFile(File projectFile) {
        ProjectSaveOpen.projectFile = projectFile;
    }

    public static Stage getStage() {
        return mainStage;
    }

    /**
     * Replaced again by getTheMainStageFromController at the next save or open.
     */
    public static void setStage(Stage stage){
        mainStage = stage;
    }

}
