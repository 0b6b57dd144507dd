package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * This class does the mechanism after the user click on the X (Exit icon) on the main field.
 */
public class ClosingWindow {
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

    private static Stage mainStage = new Stage();

    /**
     * Sets style, gives name to "Uložiť projekt" button
     */
    @SuppressWarnings("Duplicates")
    public void initialize(){
        if(projectSaveOpen.getHasBeenSavedArOrOpened()){
            buttonSaveProject.setText("Uložiť projekt");
        }
        else{
            buttonSaveProject.setText("Uložiť projekt ako");
        }
        warningLabel.setVisible(false);

        setDarkModeStyles();
    }

    /**
     * Set style
     */
    public void setDarkModeStyles(){
        style.setDarkModeON(style.isDarkModeON());

        buttonCloseWithoutSaving.setStyle(style.setActiveLabel());
        buttonSaveProject.setStyle(style.setActiveLabel());
        warningLabel.setStyle(style.setRedLabel());
        questionLabel.setStyle(style.setUnactiveLabel());
        vBox.setStyle(style.setVBox());
    }

    /**
     * Closes all the other windows and then the main field.
     */
    public void closeMainWindow(){
        MCWindows mcWindows = MCWindows.getMcWindows();
        mcWindows.closeAllStages();
        mainStage.close();
    }

    /**
     * Tries to save the project. Depends on if it was already saved, or if the "Save as" is needed.
     */
    public void tryToSave(){
        if(projectSaveOpen.getHasBeenSavedArOrOpened()){
            buttonSaveProject.setText("Uložiť projekt");
            projectSaveOpen.saveExistingProject();
            checkIfSavingWasSuccesfull();
        }
        else{
            buttonSaveProject.setText("Uložiť projekt ako");
            projectSaveOpen.saveProject();
            checkIfSavingWasSuccesfull();
        }
    }

    /**
     * Checks if the project saving was succesfull, and warns if something went wrong.
     */
    public void checkIfSavingWasSuccesfull(){
        if(projectSaveOpen.isSavingWasSuccesfull()){
            closeMainWindow();
        }
        else{
            warningLabel.setVisible(true);
            warningLabel.setText("Projekt sa nepodarilo uložiť.");
        }
    }

    /**
     * @return saved as a variable mainStage stage
     */
    public static Stage getMainStage() {
        return mainStage;
    }

    /**
     * Saving given stage as a mainStage in static variable.
     * @param mainStage given stage
     */
    public static void setMainStage(Stage mainStage) {
        ClosingWindow.mainStage = mainStage;
    }

    /**
     * Closes the mainStage
     */
    public static void mainStageClose(){
        mainStage.close();
    }

}
