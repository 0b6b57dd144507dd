/*
 * Displays stored console text in a read-only text area, and lets other code restyle that area for
 * the current theme through a static reference.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.TextArea;

public class ShowConsole {
    @FXML
    private TextArea textArea;
    private static String text;

    private static boolean hasBeenInitialized = false;
    private static TextArea textAreaStatic;

    public static String getText() {
        return text;
    }

    /**
     * Only stores the text; an already open window keeps its content, since initialize is the one
     * place that copies it into the text area.
     */
    public static void setText(String text) {
        ShowConsole.text = text;
    }

    public ShowConsole() {
    }

    public void bindStatic () {
        textAreaStatic = textArea;
    }

    public  static void changeDarkModeOnStatic () {
        if(hasBeenInitialized){
            Style style = new Style();
            textAreaStatic.setStyle(style.setTextArea());
        }
    }

    public void initialize () {
        textArea.setEditable(false);
        hasBeenInitialized = true;
        bindStatic();
        changeDarkModeOnStatic();

        textArea.setText(text);
    }
}
