/*
 * Backs the confirmation dialog that warns that unsaved changes in the code text editor will be
 * lost. On load, initialize copies the injected controls into static fields so that
 * changeDarkModeOnStatic can restyle the open dialog without an instance. The close button shuts
 * the code editor stage through MCWindows and then this dialog, while the back button closes only
 * the dialog.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class WindowBeforeClosingTxtEditor {

    @FXML private Button button1;
    @FXML private Button button2;
    @FXML private Label label1;
    @FXML private VBox vBox1;

    /**
     * Once any dialog has loaded, this stays true, and it keeps changeDarkModeOnStatic from
     * touching static controls that are still null.
     */
    private static boolean hasBeenInitialized = false;
    private static Label label1Static;
    private static VBox vBox1Static;
    private static Button button1Static;
    private static Button button2Static;

    public void bindStatic(){
        label1Static = label1;
        vBox1Static = vBox1;
        button1Static = button1;
        button2Static = button2;
    }

    public static void changeDarkModeOnStatic(){
        if(hasBeenInitialized) {
            Style style = new Style();
            vBox1Static.setStyle(style.setVBox());
            button1Static.setStyle(style.setActiveLabel(315));
            button2Static.setStyle(style.setActiveLabel(315));
            label1Static.setStyle(style.setRedLabel());
        }
    }

    /**
     * bindStatic must run before changeDarkModeOnStatic, or on the first load the style calls
     * would hit null static controls.
     */
    public void initialize(){
        hasBeenInitialized = true;
        bindStatic();
        changeDarkModeOnStatic();
        label1.setText("Upozornenie! Všetky neuložené zmeny v textovom\neditore kódu budú stratené.");
    }

    public void closeActionButton(){
        MCWindows mcWindows = MCWindows.getMcWindows();
        mcWindows.closeStageTextCode();

        // The window is taken from button1's scene, which works only because both buttons sit in
        // the same dialog window.
        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }

    public void getBackActionButton(){
        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }
}
