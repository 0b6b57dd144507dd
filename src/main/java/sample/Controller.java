/*
 * Main-window controller for a register-machine simulator: toolbar and menu handlers either pass
 * the request to the shared Simulation, the MCWindows window manager, MCDataMemory or
 * ProjectSaveOpen, or open an information or console window. The layout fields it styles (boxes,
 * labels, scroll panes, text areas, menu items) are inherited from ParentController, and the
 * getters hand them to other classes. The last constructed instance is kept in the static con so
 * that code without a reference can reach it. initialize builds the instruction set, sets up
 * graphics and memory, then calls changeDarkMode, which toggles the theme once and restyles every
 * widget, memory label and secondary window.
 */
package sample;

import java.io.File;
import java.io.IOException;

import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.layout.VBox;

import sample.simulation.Simulation;
import sample.simulation.SimulationData;

public class Controller extends ParentController{
    /**
     * One label per memory cell, 2048 in all, shared by every Controller instance because the
     * array is static; changeDarkMode restyles each entry, so all 2048 must exist before it runs.
     */
    private static Label[] lbls = new Label[2048];
    /**
     * DataMemory keeps its cells, full flags and breakpoints in static lists, so this instance
     * reads the same memory as any other DataMemory created elsewhere.
     */
    private DataMemory dataMemory = new DataMemory();
    private GenerateInstructions generateInstructions = new GenerateInstructions();
    private Style style = new Style();
    private GraphicChanging graphicChanging = new GraphicChanging();
    private MCWindows mcWindows = MCWindows.getMcWindows();

    private int clickCounterInstruction = 0;
    /**
     * Starts at 2047, the last index of the 2048-cell label array, while the instruction counter
     * starts at 0.
     */
    private int clickCounterData = 2047;
    public static Controller con;

    /**
     * Each construction overwrites the static con, so getCon returns the most recently created
     * controller, or null before the first one.
     */
    public Controller() {
        con = this;
    }

    public static Controller getCon() {
        return con;
    }

    /**
     * Opens the code text window.
     */
    public void setTestingButtonS() throws IOException {
        mcWindows.showTextCode();
    }

    public void exportMemoryInstAndData() throws IOException {
        mcWindows.showExportMemoryInTxt();
    }


    /**
     * A fresh ProjectSaveOpen is created for each action; this class keeps no project state of its
     * own.
     */
    public void saveProject() {
        ProjectSaveOpen projectSaveOpen = new ProjectSaveOpen();
        projectSaveOpen.saveProject();
    }

    public void saveExistingProject() {
        ProjectSaveOpen projectSaveOpen = new ProjectSaveOpen();
        projectSaveOpen.saveExistingProject();
    }

    public void openProject() {
        ProjectSaveOpen projectSaveOpen = new ProjectSaveOpen();
        projectSaveOpen.openProject();
    }

    /**
     * Flips the theme flag first, so every style call below reads the new mode; calling it twice
     * restores the previous look.
     */
    public void changeDarkMode() {
        style.setDarkModeON(!style.isDarkModeON());
        vBoxMain.setStyle(style.setVBox());
        vBox1.setStyle(style.setVBox());
        vBox2.setStyle(style.setVBox());
        vBoxDecoder.setStyle(style.setVBox());

        hBox2.setStyle(style.setVBoxSoft());

        buttonUP1.setStyle(style.setUnactiveLabel2());
        buttonDOWN1.setStyle(style.setUnactiveLabel2());
        buttonUP2.setStyle(style.setUnactiveLabel2());
        buttonDOWN2.setStyle(style.setUnactiveLabel2());


        scrollPaneMicroLabels.setStyle(style.setScrollPane());
        scrollPaneInsts.setStyle(style.setScrollPane());
        scrollPaneMemory.setStyle(style.setScrollPane());

        textAreaALU.setStyle(style.setTextArea());
        textAreaSim.setStyle(style.setTextArea());


        labelDarkMode.setStyle(style.setUnactiveLabel2());
        labelMic.setStyle(style.setUnactiveLabel2());
        labelMicB.setStyle(style.setUnactiveLabel2());
        labelInst.setStyle(style.setUnactiveLabel2());
        labelInstB.setStyle(style.setUnactiveLabel2());
        labelTimedSim.setStyle(style.setUnactiveLabel2());
        labelCodeTextEditor.setStyle(style.setUnactiveLabel2());
        labelFastSim.setStyle(style.setUnactiveLabel2());
        labelPauseSim.setStyle(style.setUnactiveLabel2());
        labelStopSim.setStyle(style.setUnactiveLabel2());
        labelQuestion.setStyle(style.setUnactiveLabel2());
        labelSave.setStyle(style.setUnactiveLabel2());
        labelOpen.setStyle(style.setUnactiveLabel2());
        labelSetBeforeSim.setStyle(style.setUnactiveLabel2());
        labelSetBreakPoint.setStyle(style.setUnactiveLabel2());
        labelDeleteBreakPoint.setStyle(style.setUnactiveLabel2());


        MCDecoder mcDecoder = new MCDecoder();
        SimulationData simulationData = SimulationData.getSimulationData();

        // Relative paths resolve against the process working directory, so the regsim_images
        // folder must sit there for these images to load. All four images are loaded on every
        // toggle.
        File fileOn = new File("regsim_images/aluLightOn.png"); //Image change
        Image imageOn = new Image(fileOn.toURI().toString());
        File fileOff = new File("regsim_images/aluLightOff.png");
        Image imageOff = new Image(fileOff.toURI().toString());

        File fileOnDark = new File("regsim_images/aluDarkOn.png"); //Image change
        Image imageOnDark = new Image(fileOnDark.toURI().toString());
        File fileOffDark = new File("regsim_images/aluDarkOff.png");
        Image imageOffDark = new Image(fileOffDark.toURI().toString());
        // The picture is chosen from two flags: with the ALU on and dark mode on it shows
        // aluDarkOn; with both off it shows aluLightOff.
        if(simulationData.isAluOn()) {
            if(style.isDarkModeON())
                imageViewALU.setImage(imageOnDark);
            else
                imageViewALU.setImage(imageOn);
        }
        else
        {
            if(style.isDarkModeON())
                imageViewALU.setImage(imageOffDark);
            else
                imageViewALU.setImage(imageOff);
        }



        // Read once before the loop, so the decoder's current child count and active index stay
        // fixed while labels are restyled.
        int decoderChildern = vBoxDecoder.getChildren().size();
        int activeDecChildren = mcDecoder.getIndex();

        for (int i = 0; i < 2048; i++) {
            // Each label is first reset to the inactive style. The later setStyle calls replace
            // it, so the last matching rule wins: a cell that is both active and a breakpoint ends
            // with the breakpoint style.
            lbls[i].setStyle(style.setUnactiveLabel());

            if (i == simulationData.getValueActive() || i == simulationData.getInstructionActive())
                lbls[i].setStyle(style.setActiveLabel());
            // Reads the breakpoint flag for the same index from DataMemory's shared list, so that
            // list must hold at least 2048 entries.
            if(dataMemory.getCellBreakPoint().get(i)) //Changing breakpoint color
                lbls[i].setStyle(style.setBreakPointLabel());


            // The decoder has fewer children than memory cells, so only indexes below its child
            // count are reset.
            if(i<decoderChildern) //Changing decoder memory labels color
                vBoxDecoder.getChildren().get(i).setStyle(style.setUnactiveLabel());

            // Runs after the reset above, so the active decoder row keeps the active style.
            if(i==activeDecChildren)  //Changing current active decoder label color
                vBoxDecoder.getChildren().get(i).setStyle(style.setActiveLabel());
        }

        // Windows built earlier keep their old style unless told to change, so each window class
        // is restyled here through its static method.
        AddValue.setDarkModeStyleStatic(); //Changing AddValueWindow style
        Addinstruction.setDarkModeOnStatic(); //addSetNumberOfInstruction window
        AddMiliseconds.setDarkModeOnStatic(); //Changing AddMilisecondsWindow style
        ChangeSize.darkModeOnStatic(); //Change memory size window style
        LedDiods.setDarkModeOnStatic();  //LedDiods Window Change styles
        NewInstruction.changeDarkModeOnStatic(); //NewInstructionWindow
        ShowConsole.changeDarkModeOnStatic();  //Show console logs and alu console logs
        ShowInformation.changeDarkModeOnStatic(); //Info stages
        SimulationEnd.changeDarkModeOnStatic(); //Stage SimulationEndStatic
        ExportMemoryInTxtFiles.changeDarkModeOnStatic(); //Export data to txt scene
        WindowBeforeClosingTxtEditor.changeDarkModeOnStatic();


    }

    /**
     * The order matters: instructions are generated before the graphics and memory setup that may
     * use them, and changeDarkMode comes last so that it styles labels that already exist.
     */
    public void initialize() throws IOException {

        generateInstructions.generateAllInstructions();
        generateInstructions.generateCustomerMadeInstructions();

        setGraphicsInitialize();

        MCInitializer mcInitializer = new MCInitializer();
        mcInitializer.MCInitialize();

        // Toggles the theme flag from its starting value, so the window opens in the opposite mode
        // to the one Style starts with.
        changeDarkMode();

    }

    public void MakeNewInstruction() {
        mcWindows.MakeNewInstruction();
    }

    public void ChangeSizeMenu() {
        mcWindows.ChangeSizeMenu();
    }

    public void addInstructionFromMenu() {
        // Stores the index of the active instruction cell before the window opens, so the window
        // knows which cell to fill.
        generateInstructions.setNumberOfButton(SimulationData.getSimulationData().getInstructionActive());
        mcWindows.addInstructionIntoMemoryCell();
    }


    public void deleteInstructionFromMenu() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.deleteInstructionFromMenu();
    }


    public void deleteDataFromMenu() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.deleteDataFromMenu();
    }

    public void simulationEndButton() {
        SimulationData simulationData = SimulationData.getSimulationData();
        // The end reason 0 is recorded before endSimulation runs, so it is already set when the
        // end is handled.
        simulationData.setReasonOfEnd(0);


        Simulation simulation = Simulation.getSimulation();
        simulation.endSimulation();

    }


    public void openAddMiliseconds() {
        mcWindows.openAddMiliseconds();
    }

    public void moveInstructionUP() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.moveInstructionUP();
    }

    public void moveInstructionDOWN() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.moveInstructionDOWN();
    }

    public void moveDataUP() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.moveDataUP();
    }

    public void moveDataDOWN() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.moveDataDOWN();
    }

    /**
     * Pauses the simulation first so that no step runs while memory is cleared or the prompt is
     * open.
     */
    public void clearLabels() {
        Simulation simulation = Simulation.getSimulation();
        simulation.pauseSimulation();
        ChangesWereMade changesWereMade = new ChangesWereMade();
        // With unsaved changes, the confirmation window is shown and nothing is cleared here;
        // otherwise all labels and breakpoints are cleared at once.
        if(changesWereMade.wereSomeChangesMade())
             mcWindows.showBeforeNewFileWindow();
        else{
            MCDataMemory mcDataMemory = new MCDataMemory();
            mcDataMemory.clearLabels();
            mcDataMemory.clearBreakPoints();
        }
    }

    /**
     * Same check as clearLabels: with unsaved changes the closing prompt opens; otherwise every
     * other stage is closed before the main stage.
     */
    public void endProject() {
        Simulation simulation = Simulation.getSimulation();
        simulation.pauseSimulation();
        ChangesWereMade changesWereMade = new ChangesWereMade();
        if(changesWereMade.wereSomeChangesMade()) {
            MCWindows mcWindows1 = MCWindows.getMcWindows();
            mcWindows1.showClosingWindow();
        }
        else {
            MCWindows mcWindows1 = MCWindows.getMcWindows();
            mcWindows1.closeAllStages();
            ClosingWindow.mainStageClose();
        }
    }

    public void MicroButtonAction() {
        Simulation simulation = Simulation.getSimulation();
        simulation.executeMicroInstruction();

    }

    public void showLEDDiods() {
        mcWindows.openLedDiodsWindow();
    }

    /**
     * Copies the data cells saved by saveCells back into memory, starting from the larger of the
     * instruction-area length at save time and now. For example, saved at 1024 with the area now
     * 1200, cells 1200 to 2047 are restored. It does nothing if no snapshot was taken.
     */
    public void setCellsToBeforeSimulation() {
        dataMemory.setCellsToBeforeSimulation();
    }

    public void clearBreakPoints() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.clearBreakPoints();
    }

    public void addCurrentBreakPoint() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.addCurrentBreakpoint();
    }

    public void deleteCurrentBrakPoint() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.deleteCurrentBreakPoint();
    }

    public void startTimingSim() {
        Simulation simulation = Simulation.getSimulation();
        simulation.startTimingSim();
    }

    public void changeColor2(int numberOfMicroInst) {
        // Passes every register box, the status-register name label and the ALU image along with
        // the micro-instruction number, so graphicChanging can recolor all of them in one call.
        graphicChanging.changeLabelsColors(numberOfMicroInst, graphicLabels, vBoxMBR, vBoxACC, vBoxMAR, vBoxIR, vBoxPC, vBoxSR, SRNameLabel, imageViewALU);
    }

    public void pauseSimulation() {
        Simulation simulation = Simulation.getSimulation();
        simulation.pauseSimulation();
    }

    public void MBRinfo() {
        // The mode is a static value on ShowInformation and must be set before the window is
        // shown; each register button uses its own number, 10 to 15.
        ShowInformation.setMode(10);
        mcWindows.showInformationWindow();
    }

    public void ACCinfo() {
        ShowInformation.setMode(11);
        mcWindows.showInformationWindow();
    }

    public void MARinfo() {
        ShowInformation.setMode(12);
        mcWindows.showInformationWindow();
    }

    public void IRinfo() {
        ShowInformation.setMode(13);
        mcWindows.showInformationWindow();
    }

    public void PCinfo() {
        ShowInformation.setMode(14);
        mcWindows.showInformationWindow();
    }

    public void SRinfo() {
        ShowInformation.setMode(15);
        mcWindows.showInformationWindow();
    }


    public void textAreaSimulationWriteOpen() {
        // Copies the text area's current contents into ShowConsole's static text before opening
        // it, so the console shows the log as it was when clicked.
        ShowConsole.setText(textAreaSim.getText());
        mcWindows.showConsoleWindow();
    }

    public void textAreaAlUOpen() {
        // Uses the same console window as the simulation log, filled with the ALU log text
        // instead.
        ShowConsole.setText(textAreaALU.getText());
        mcWindows.showConsoleWindow();
    }

    public void aluInfoOpen() {
        // Modes 2, 3 and 4 select the ALU, control-unit and question-mark pages of the same
        // information window.
        ShowInformation.setMode(2);
        mcWindows.showInformationWindow();
    }

    public void cuInfoOpen() {
        ShowInformation.setMode(3);
        mcWindows.showInformationWindow();
    }

    public void questionmarkInfoOpen() {
        ShowInformation.setMode(4);
        mcWindows.showInformationWindow();
    }

    public void FastSimulation() {
        Simulation simulation = Simulation.getSimulation();
        simulation.startFastSim();
    }

    public void InstructionButtonAction() {
        Simulation simulation = Simulation.getSimulation();
        simulation.executeInstruction();
    }

    /**
     * The backward step buttons call Simulation's reverse methods, one for a whole instruction and
     * one for a single micro-instruction.
     */
    public void InstructionBackButtonAction() {
        Simulation simulation = Simulation.getSimulation();
        simulation.executeInstructionBackwards();
    }

    public void MicroBack() {
        Simulation simulation = Simulation.getSimulation();
        simulation.executeMicroInstructionBackwards();
    }

    public VBox getvBoxDecoder() {
        return vBoxDecoder;
    }

    public Label getLabelMBR1() {
        return labelMBR1;
    }

    public Label getLabelMBR2() {
        return labelMBR2;
    }

    public Label getLabelMBR3() {
        return labelMBR3;
    }

    public Label getLabelACC1() {
        return labelACC1;
    }

    public Label getLabelACC2() {
        return labelACC2;
    }

    public Label getLabelACC3() {
        return labelACC3;
    }

    public Label getLabelMAR1() {
        return labelMAR1;
    }

    public Label getLabelMAR2() {
        return labelMAR2;
    }

    public Label getLabelMAR3() {
        return labelMAR3;
    }

    public Label getLabelIR1() {
        return labelIR1;
    }

    public Label getLabelIR2() {
        return labelIR2;
    }

    public Label getLabelIR3() {
        return labelIR3;
    }

    public Label getLabelPC1() {
        return labelPC1;
    }

    public Label getLabelPC2() {
        return labelPC2;
    }

    public Label getLabelPC3() {
        return labelPC3;
    }

    public Label getLabelSR3() {
        return labelSR3;
    }

    /**
     * Returns the static array itself, not a copy, so callers that replace or restyle its labels
     * change the same labels that changeDarkMode later restyles.
     */
    public static Label[] getLbls() {
        return lbls;
    }

    public VBox getVBox1() {
        return vBox1;
    }

    public VBox getVBox2() {
        return vBox2;
    }

    public TextArea getTextAreaSim() {
        return textAreaSim;
    }

    public TextArea getTextAreaALU() {
        return textAreaALU;
    }

    public MenuItem getMenuItemOpen() {
        return menuItemOpen;
    }

    public MenuItem getMenuItemSave() {
        return menuItemSave;
    }

    public MenuItem getMenuExistingItemSave() {
        return menuExistingItemSave;
    }

    public MenuItem getMenuItemMicro() {
        return menuItemMicro;
    }

    public MenuItem getMenuItemMicroBack() {
        return menuItemMicroBack;
    }

    public MenuItem getMenuItemInst() {
        return menuItemInst;
    }

    public MenuItem getMenuItemInstBack() {
        return menuItemInstBack;
    }

    public MenuItem getMenuItemFast() {
        return menuItemFast;
    }

    public MenuItem getMenuItemTimed() {
        return menuItemTimed;
    }

    public MenuItem getMenuItemPause() {
        return menuItemPause;
    }

    public MenuItem getMenuItemStop() {
        return menuItemStop;
    }

    public MenuItem getMenuItemInterval() {
        return menuItemInterval;
    }

    public MenuItem getMenuItemAdd() {
        return menuItemAdd;
    }

    public MenuItem getMenuItemDelete() {
        return menuItemDelete;
    }

    public MenuItem getMenuItemNew() {
        return menuItemNew;
    }

    public MenuItem getMenuItemChangeSize() {
        return menuItemChangeSize;
    }

    public MenuItem getMenuItemSetToBeforeSim() {
        return menuItemSetToBeforeSim;
    }

    public Label getLabelMic() {
        return labelMic;
    }

    public Label getLabelMicB() {
        return labelMicB;
    }

    public Label getLabelInst() {
        return labelInst;
    }

    public Label getLabelInstB() {
        return labelInstB;
    }

    public Label getLabelTimedSim() {
        return labelTimedSim;
    }

    public Label getLabelFastSim() {
        return labelFastSim;
    }

    public Label getLabelStopSim() {
        return labelStopSim;
    }

    public Label getLabelPauseSim() {
        return labelPauseSim;
    }

    public Label getLabelDarkMode() {
        return labelDarkMode;
    }

    public Label getLabelQuestion() {
        return labelQuestion;
    }

    public Label getLabelSave() {
        return labelSave;
    }

    public Label getLabelOpen() {
        return labelOpen;
    }

    public Label getLabelCodeTextEditor() {
        return labelCodeTextEditor;
    }

    /**
     * These three getters start with lowercase "get" but return the before-simulation,
     * set-breakpoint and delete-breakpoint toolbar labels, which changeDarkMode also restyles.
     */
    public Label getlabelSetBeforeSim() {
        return labelSetBeforeSim;
    }

    public Label getlabelSetBreakPoint() {
        return labelSetBreakPoint;
    }

    public Label getlabelDeleteBreakPoint() {
        return labelDeleteBreakPoint;
    }

    public VBox getVBoxMain() {
        return vBoxMain;
    }

    /**
     * The three scroll-pane getters hand out the instruction list, memory list and micro-label
     * panes restyled in changeDarkMode.
     */
    public ScrollPane getscrollPaneInsts() {
        return scrollPaneInsts;
    }

    public ScrollPane getscrollPaneMemory() {
        return scrollPaneMemory;
    }
    public ScrollPane getscrollPaneMicroLabels() {
        return scrollPaneMicroLabels;
    }

}
