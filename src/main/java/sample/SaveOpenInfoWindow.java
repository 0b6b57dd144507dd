/*
 * Shows a small result window after a project open or save attempt. One of the static setters must
 * run before the window's FXML is loaded, because initialize copies the stored text and success
 * flag into the label, and the flag picks a green or red label style; closeThisWindow closes the
 * stage that holds the button.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.stage.Stage;

public class SaveOpenInfoWindow {
    @FXML
    Button button1 = new Button();

    @FXML
    Label infoLabel = new Label();

    private Style style = new Style();

    /**
     * Static so the setters can fill it without a controller instance; it keeps its value until
     * the next setter call, so a reopened window repeats the last message.
     */
    private static String infoText = "";
    private static boolean wasSuccesfulBoolean = false; //if true green color

    public void initialize(){
        infoLabel.setText(infoText);
        button1.setStyle(style.setActiveLabel());
        if(wasSuccesfulBoolean){
            infoLabel.setStyle(style.setGreenLabel());
        }else{
            infoLabel.setStyle(style.setRedLabel());
        }
    }

    public static void setTextSuccesfulOpen(){
        infoText = "Otvorenie projektu\nbolo úspešné.";
        wasSuccesfulBoolean = true;
    }

    public static void setTextUnsuccesfulOpen(){
        infoText = "Otvorenie projektu\nnebolo úspešné.";
        wasSuccesfulBoolean = false;
    }

    public static void setTextUnsuccesfulOpenRunning(){
        infoText = "Počas prebiehajúcej\nsimulácie nie je\nmožné otvárať projekty.";
        wasSuccesfulBoolean = false;
    }

    public static void setTextSuccesfulSave(){
        infoText = "Uloženie projektu\nbolo úspešné.";
        wasSuccesfulBoolean = true;
    }

    public static void setTextUnsuccesfulSave(){
        infoText = "Uloženie projektu\nnebolo úspešné.";
        wasSuccesfulBoolean = false;
    }

    public void closeThisWindow () {
        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }
}
