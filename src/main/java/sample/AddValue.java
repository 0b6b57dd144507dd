/*
 * Controls a dialog that edits one data memory cell, the one whose index getNumberOfButton
 * returns. On load it copies its controls into static fields so setDarkModeStyleStatic can restyle
 * them later, fills the text field and break point check box from the DataMemory lists, and
 * listens to both. Each keystroke is validated, and only a valid 32-bit integer enables button1
 * and shows its binary form. AddValue writes the value and its full flag into DataMemory, updates
 * the MCDataMemory cell text and closes the window; deleteValue clears through MCDataMemory and
 * also closes it.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import sample.popularmodel.SetChange;

public class AddValue {
    @FXML
    private TextField textFieldValue;
    @FXML
    private Button button1;
    @FXML
    private Button button2;
    @FXML
    private Label labelWarning;
    @FXML
    private Label labelValue1;
    @FXML
    private Label label1;
    @FXML
    private VBox vBoxMain;
    @FXML
    private CheckBox checkBoxBreakPoint;

    private DataMemory dataMemory = new DataMemory();
    private Style style = new Style();
    private GenerateInstructions generateInstructions = new GenerateInstructions();
    /**
     * Set by textChanging; it is true only when the text parses as an int, and button1's disabled
     * state follows it there.
     */
    private boolean canAddInstruction = false;

    /**
     * Stays false until the first initialize call. Before that the static controls are null, so
     * setDarkModeStyleStatic does nothing.
     */
    private static boolean hasBeenInitialized = false;

    /**
     * Static copies of the last initialized dialog's controls, so styling can run from a static
     * call.
     */
    private static TextField textFieldValueStatic;
    private static Button button1Static;
    private static Button button2Static;
    private static Label labelWarningStatic;
    private static Label labelValue1Static;
    private static Label label1Static;
    private static VBox vBoxMainStatic;
    private static CheckBox checkBoxBreakPointStatic;

    /**
     * Order matters here: bindToStatic must run before styling, because styling reads the static
     * fields. The text listener is added before setValeInitialize, so a prefilled value is
     * validated at once.
     */
    public void initialize() {
        hasBeenInitialized = true;
        bindToStatic();
        setDarkModeStyleStatic();
        labelWarning.setVisible(false);

        textFieldValue.textProperty().addListener((observable, oldValue, newValue) -> textChanging(newValue));

        if (dataMemory.getCellBreakPoint().get(generateInstructions.getNumberOfButton())) {
            checkBoxBreakPoint.setSelected(true);
        } else {
            checkBoxBreakPoint.setSelected(false);
        }

        // The listener is added after the check box is set from the stored flag, so that initial
        // setting does not write back through radioBreakPointListener.
        checkBoxBreakPoint.selectedProperty().addListener((ov, old_val, new_val) -> radioBreakPointListener(new_val));

        setValeInitialize();
    }

    public void bindToStatic() {
        textFieldValueStatic = textFieldValue;
        button1Static = button1;
        button2Static = button2;
        labelWarningStatic = labelWarning;
        labelValue1Static = labelValue1;
        label1Static = label1;
        vBoxMainStatic = vBoxMain;
        checkBoxBreakPointStatic = checkBoxBreakPoint;
    }
    public static void setDarkModeStyleStatic() {
        if(hasBeenInitialized) {
            Style style = new Style();
            vBoxMainStatic.setStyle(style.setVBox());
            textFieldValueStatic.setStyle(style.setActiveLabel());
            button1Static.setStyle(style.setActiveLabel(235));
            button2Static.setStyle(style.setActiveLabel(235));
            label1Static.setStyle(style.setUnactiveLabel());
            labelValue1Static.setStyle(style.setActiveLabel());
            checkBoxBreakPointStatic.setStyle(style.setUnactiveLabel());
        }
    }

    private void setValeInitialize() {
        // A cell marked full has its stored value put into the field, which fires textChanging. An
        // empty cell leaves button1 disabled until valid text is typed.
        if(dataMemory.getIsFull().get(generateInstructions.getNumberOfButton())) {
            textFieldValue.setText(dataMemory.getCell().get(generateInstructions.getNumberOfButton())+ "");
            button1.setDisable(false);
        }
        else{
            button1.setDisable(true);
        }
    }

    /**
     * Stores the check box state as the cell's break point flag, then lets MCDataMemory refresh
     * that cell's break point label.
     */
    public void radioBreakPointListener(boolean value) {
        MCDataMemory mcDataMemory = new MCDataMemory();
        if(value) {
            // nastavm na true
            dataMemory.getCellBreakPoint().set(generateInstructions.getNumberOfButton(), true);
        } else {
            // nastavm na false
            dataMemory.getCellBreakPoint().set(generateInstructions.getNumberOfButton(), false);
        }
        mcDataMemory.setBreakPointLabel(generateInstructions.getNumberOfButton());
    }

    /**
     * Reached only while button1 is enabled, which is when the text was a valid int. Whitespace is
     * stripped before parsing, so " - 42 " becomes -42. A leading plus also parses, so "+7" gives
     * 7.
     */
    public void AddValue() {
        DataMemory dataMemory = new DataMemory();
        MCDataMemory mcDataMemory = new MCDataMemory();
        String textValue = textFieldValue.getText();
        textValue = textValue.trim();
        textValue = textValue.replaceAll("\\s+", "");
        int value = Integer.parseInt(textValue);
        dataMemory.getCell().set(generateInstructions.getNumberOfButton(), value);
        dataMemory.getIsFull().set(generateInstructions.getNumberOfButton(), true);
        mcDataMemory.setCellText(generateInstructions.getNumberOfButton(), String.valueOf(value));
        // The window is found through button1's scene, so the dialog closes itself after saving.
        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }

    /**
     * Clearing goes through MCDataMemory.deleteDataFromMenu; this method changes no DataMemory
     * list itself before closing.
     */
    public void deleteValue() {
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.deleteDataFromMenu();

        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }


    public void textChanging(String text) {

        labelWarning.setVisible(true);
        Style style = new Style();
        // odstranenie medzier
        text = text.trim();
        // kontrola ci zobrazuje spravny
        // format ak jeto taky
        // canAddInstruction sa nastavi pozitivne
        if(text.matches("^(\\+?\\s*\\d+)$|^(-?\\s*\\d+)$")) {
            // odstanime medzery v strede
            text = text.replaceAll("\\s+","");
            // The regex only checks the form. A digit string such as 3000000000 still passes it,
            // so isInteger rejects values outside the int range and shows the range message.
            if(isInteger(text)) {
                canAddInstruction = true;
                button1.setDisable(!canAddInstruction);
                labelWarning.setText("OK");
                labelWarning.setStyle(style.setGreenLabel());
            } else {
                canAddInstruction = false;
                button1.setDisable(!canAddInstruction);
                labelWarning.setText("Len <-2_147_483_648; 2_147_483_647>");
                labelWarning.setStyle(style.setRedLabel());
            }

        } else {
            canAddInstruction = false;
            button1.setDisable(!canAddInstruction);
            labelWarning.setText("Hodnota má zlý formát");
            labelWarning.setStyle(style.setRedLabel());
        }

        // The text here already has its inner spaces removed, so it parses, and the label shows
        // SetChange's 32-bit binary string for it.
        if(canAddInstruction) {
            SetChange setchange = new SetChange();
            labelValue1.setText(setchange.getDecToBinStrForRegisters(32, Integer.parseInt(text)).trim());
        }
    }

    /**
     * Returns true only when Integer.parseInt accepts the text. Overflow and bad format both raise
     * NumberFormatException and give false.
     */
    public static boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
