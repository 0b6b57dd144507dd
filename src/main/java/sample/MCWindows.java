package sample;

import java.io.IOException;

import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.fxmisc.richtext.LineNumberFactory;
import org.fxmisc.richtext.LineNumberFactory2;

/**
 * Single holder of every pop-up Stage; each Stage is reused, so a window can be open only once at
 * a time and reopening it replaces its content.
 */
public class MCWindows {

    /* Data pre simulator. */
    private DataMemory dataMemory = new DataMemory();

    /**
     * Created when the class is first used, which also creates every Stage; JavaFX allows Stage
     * construction only on the FX application thread, so first use must happen there.
     */
    private static MCWindows mcWindows = new MCWindows();
    public static MCWindows getMcWindows() { return mcWindows; }

    private MCWindows() {}

    /* Vyskakovacie okna. */
    private Stage stageNewInstruction = new Stage();

    private Stage stageLED = new Stage();
    private Stage stageTextCode = new Stage();
    private Stage stageClosingWindow = new Stage();
    private Stage infoStage = new Stage();
    private Stage consoleStage= new Stage();
    private Stage stageAddInstruction = new Stage();
    private Stage stageAddValue = new Stage();
    private Stage stageAddMiliseconds = new Stage();

    private Stage changeSizeStage= new Stage();

    private Stage simulationEndStage = new Stage();

    private Stage beforeNewFileWindowStage = new Stage();

    private Stage saveOpenInfoWindowStage = new Stage();

    private Stage exportMemoryInTxtStage = new Stage();

    private Stage windowBeforeClsingTxtEditorStage = new Stage();


    /**
     * Every Stage field must be listed here, or that window outlives the others.
     */
    public void closeAllStages(){
        stageNewInstruction.close();
        stageLED.close();
        stageTextCode.close();
        stageClosingWindow.close();
        infoStage.close();
        consoleStage.close();
        stageAddInstruction.close();
        stageAddValue.close();
        stageAddMiliseconds.close();
        changeSizeStage.close();
        simulationEndStage.close();
        beforeNewFileWindowStage.close();
        saveOpenInfoWindowStage.close();
        exportMemoryInTxtStage.close();
        windowBeforeClsingTxtEditorStage.close();
    }
    /**
     * Otvara okno pre vytvorenie novej instukcie (micro code)
     */
    public void MakeNewInstruction()
    {
        // The add-instruction window is closed here, and addInstructionIntoMemoryCell refuses to
        // open while this window shows, so the two are never open together.
        stageAddInstruction.close();
        openNewWindow("NewInstruction.fxml", 760, 375, "Vytvor Inštrukciu", stageNewInstruction,false);
    }

    /**
     * otvara okno pre zmenu velkosti pamate
     */
    public void ChangeSizeMenu()
    {
        openNewWindow("ChangeSize.fxml", 235, 110, "Zmeň velkosť pamäte", changeSizeStage,false);
    }

    /**
     * Otvara okno pre buniku pamate ktorej vyberies.
     */
    public void addInstructionIntoMemoryCell(){
        if(!stageNewInstruction.isShowing()){ // Len ak nie je otvorene okno novej instrukcie.
            openNewWindow("addinstruction.fxml", 272, 385, "Vyber inštrukciu", stageAddInstruction,false);
        }
    }

    /**
     * Otvara okno pre pridvanie hodnoty k instrukcii.
     */
    public void addValueIntoMemoryCell(){
        openNewWindow("AddValue.fxml", 257, 194, "Vyber hodnotu", stageAddValue,false);
    }

    /*
     * Okno so simulacie ked je na konci.
     */
    public void simulationEndWindow(){
        openNewWindow("SimulationEnd.fxml", 187, 145, "X", simulationEndStage,false);
    }

    /**
     * Okno s informaciami.
     */
    public void showSaveOpenInfoWindow(){
        openNewWindow("SaveOpenInfoWindow.fxml", 180, 90, "Info", saveOpenInfoWindowStage,false);
    }


    /**
     * Otvara okno pre nastavenie intervalov.
     */
    public void openAddMiliseconds(){
        openNewWindow("AddMiliseconds.fxml", 222, 240, "Nastav intervaly", stageAddMiliseconds,false);
    }

    /*
     * Otvara okno LED diod pcv.
     * */
    public void openLedDiodsWindow() {
        openNewWindow("ledDiods.fxml", 270, 355, "LED diódy", stageLED,false);
    }

    /*
     * Otvara okno s informaciami.
     * */
    public void showInformationWindow(){ openNewWindow("ShowInformation.fxml", 600, 180, "Informácie", infoStage,false);}

    /**
     * Okno s vypisom konzole.
     */
    public void showConsoleWindow(){ openNewWindow("ShowConsole.fxml", 600, 400, "Výpis z konzoly", consoleStage,true);}

    /**
     * Okno textoveho editora.
     */
    public void showTextCode(){
        openNewWindow("TextCode.fxml", 600, 400, "Textový editor kódu", stageTextCode,true);

        // Pred zatvorenim editora skontroluje zmeny
        this.stageTextCode.setOnCloseRequest(new EventHandler<WindowEvent>() {
            // Re-registered on every call to showTextCode, but setOnCloseRequest keeps just one
            // handler, so it never stacks.
            @Override
            public void handle(WindowEvent we) {

                // Without consuming, the window would close even when the warning is shown; after
                // this the editor closes only through an explicit close().
                we.consume(); // Zatvorenie okna riadime sami

                // Otvori okno pred zatvorenim.
                if(!TextCode.checkIfChangesWereMade())
                    showWindowBeforeClosingTxtEditor();
                else {
                    // The warning window is closed too, so it does not stay open after the editor
                    // is gone.
                    windowBeforeClsingTxtEditorStage.close();
                    stageTextCode.close();
                }
            }
        });
    }

    /**
     * Okno ktore upozornuje na to, že nastali zmeny a jeho zatvorenim sa strati obsah okna.
     */
    public void showWindowBeforeClosingTxtEditor(){
        openNewWindow("WindowBeforeClosingTxtEditor.fxml", 325, 110, "Upozornenie", windowBeforeClsingTxtEditorStage,false);
    }

    /**
     * Okno exportu pamäte do txt súborov.
     */
    public void showExportMemoryInTxt(){
        openNewWindow("ExportMemoryInTxtFiles.fxml", 350, 100, "Exportovať pamäť", exportMemoryInTxtStage,false);
    }

    /**
     * Otvara okno zavretia aplikacie.
     */
    public void showClosingWindow(){
        openNewWindow("ClosingWindow.fxml", 350, 100, "Zavrieť aplikáciu", stageClosingWindow,false);
    }

    /**
     * Otvara okno novu aplikaciu.
     */
    public void showBeforeNewFileWindow(){
        openNewWindow("BeforeNewFileWindow.fxml", 350, 100, "Nový projekt", beforeNewFileWindowStage,false);
    }

    /**
     * Metóda ktorá otvorí nové okno so zadanými parametrami.
     * @param fxmlFileName - meno fxml suboru.
     * @param width - šírka nového okna.
     * @param height - výška nového okna.
     * @param title - nadpis okna.
     * @param stage - ktorý stage chceme použiť na otvorenia tohto okna.
     * @param resizable - či okno bude moč roztiahnuť.
     */
    private void openNewWindow(String fxmlFileName, int width, int height, String title, Stage stage, boolean resizable) {
        // The line-number indices are set before the FXML is loaded, so the editor built during
        // loading sees them; the second index takes the instruction data length from this class's
        // own DataMemory.
        if(stage == this.stageTextCode){
            LineNumberFactory.setSpecialIndex(0);
            LineNumberFactory2.setSpecialIndex(dataMemory.getLengthOfInstructionData());
        }
        // initModality throws once a Stage has been shown, so it is called only while the modality
        // is not yet APPLICATION_MODAL, which is the first time the window opens.
        if(stage == this.stageClosingWindow && !(this.stageClosingWindow.getModality() == (Modality.APPLICATION_MODAL)))
            this.stageClosingWindow.initModality(Modality.APPLICATION_MODAL);

        Parent root = null;

        try { // Nachytam fxml file do premennej.
            root = FXMLLoader.load(getClass().getResource(fxmlFileName));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        showStage(root, width, height, title, stage, resizable);
    }

    private void showStage(Parent root, int width, int height, String title, Stage stage, boolean resizable){
        // Restores a minimized window so the reopened one is visible.
        stage.setIconified(false);

        // Closing before the new scene is set means a window that is already open is shown again
        // with freshly loaded FXML and a new controller.
        stage.close(); // Aby sa to refreshlo

        stage.setTitle(title);

        Scene scene = new Scene(root, width, height);

        // Do sceny priraď css textoveho editora
        if(stage == this.stageTextCode)
            scene.getStylesheets().add(TextCode.class.getResource("java-keywords.css").toExternalForm());

        stage.setScene(scene);

        // Every pop-up stays above the main window; the export window is the only exception.
        stage.setAlwaysOnTop(true);

        // Okno exportu nebude vzdy navrchu
        if(stage == this.exportMemoryInTxtStage)
            stage.setAlwaysOnTop(false);

        stage.setResizable(resizable);
        stage.show();
    }
    /**
     * @return - či je textový editor otvorený.
     */
    public boolean isTextEditorOpen() {
        if (this.stageTextCode.isShowing()) {
            return true;
        }
        return false;
    }
    /**
     * Zatvorí okno textového editora
     */
    public void closeStageTextCode(){
        this.stageTextCode.close();
    }
}
