package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Dialog shown before a new file. The user either discards the data-memory contents or saves the
 * project first.
 */
public class BeforeNewFileWindow {

    @FXML
    Button buttonCloseWithoutSaving = new Button();

    @FXML
    Button buttonSaveProject = new Button();

    @FXML
    Label warningLabel = new Label();

    @FXML
    Label questionLabel = new Label();

    @FXML
    VBox vBox = new VBox();

    private ProjectSaveOpen projectSaveOpen = new ProjectSaveOpen();
    private Style style = new Style();

    //Initializer for the window to set buttons, labels etc
    public void initialize(){
        if (projectSaveOpen.getHasBeenSavedArOrOpened()){
            buttonSaveProject.setText("Uložiť projekt");
        }else {
            buttonSaveProject.setText("Uložiť projekt ako");
        }
        warningLabel.setVisible(false);

        setDarkModeStyles();
    }

    //Configuring colors for the interface
    public void setDarkModeStyles(){
        // Passes the current flag back through its setter so the style picks up the active mode.
        style.setDarkModeON(style.isDarkModeON());
        buttonCloseWithoutSaving.setStyle(style.setActiveLabel());
        buttonSaveProject.setStyle(style.setActiveLabel());
        warningLabel.setStyle(style.setRedLabel());
        questionLabel.setStyle(style.setUnactiveLabel());
        vBox.setStyle(style.setVBox());
    }

    //Clear all data from data memory and closing the window
    public void clearAllData(){
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.clearLabels();
        mcDataMemory.clearBreakPoints();

        Stage stage = (Stage) buttonCloseWithoutSaving.getScene().getWindow();
        stage.close();
    }

    //kód na button pre uloženie projektu
    public void tryToSave(){
        // A project already saved or opened is written in place. Otherwise a save-as is made.
        if (projectSaveOpen.getHasBeenSavedArOrOpened()){
            buttonSaveProject.setText("Uložiť projekt");
            projectSaveOpen.saveExistingProject();
            checkIfSavingWasSuccesfull();
        }else {
            buttonSaveProject.setText("Uložiť projekt ako");
            projectSaveOpen.saveProject();
            checkIfSavingWasSuccesfull();
        }
    }

    //Check if project was saved succesfull
    //If the project was saved, clear all data in data memory
    public void checkIfSavingWasSuccesfull(){

        // Data is cleared only after a successful save. On failure the window stays open with a
        // warning, so nothing is lost.
        if (projectSaveOpen.isSavingWasSuccesfull()){
            clearAllData();
        }else {
            warningLabel.setVisible(true);
            warningLabel.setText("Projekt sa nepodarilo uložiť.");
        }
    }
}
