/*
 * JavaFX controller for a dialog that edits two simulation settings kept in the SimulationData
 * singleton: a millisecond value and the number of steps in fast mode. initialize copies the
 * injected controls into static fields so that setDarkModeOnStatic can restyle them from outside.
 * It then attaches text listeners and fills both fields from the current settings. Each text
 * change checks the value's format and range, enables or disables the matching button and colours
 * its warning label. The buttons parse the text and store it back.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

import sample.popularmodel.IntValidator;
import sample.simulation.SimulationData;

public class AddMiliseconds {
    @FXML
    private TextField textFieldValue1;
    @FXML
    private Button button1;
    @FXML
    private Label label1;
    @FXML
    private Label labelWarning1;

    @FXML
    private TextField textFieldValue2;
    @FXML
    private Button button2;
    @FXML
    private Label label2;
    @FXML
    private Label labelWarning2;
    @FXML
    private VBox vBoxMain;
    private IntValidator intValidator = new IntValidator();
    private Style style = new Style();
    /**
     * Set by initialize; until then the static control references are still null, so
     * setDarkModeOnStatic does nothing.
     */
    private static boolean hasBeenInitialized = false;

    private static TextField textFieldValue1Static;
    private static Button button1Static;
    private static Label label1Static;
    private static Label labelWarning1Static;

    private static TextField textFieldValue2Static;
    private static Button button2Static;
    private static Label label2Static;
    private static Label labelWarning2Static;
    private static VBox vBoxMainStatic;

    /**
     * Static fields hold the controls of whichever instance ran this last, so a later load of the
     * view replaces the earlier references.
     */
    public void bindToStatic() {
        textFieldValue1Static = textFieldValue1;
        button1Static = button1;
        label1Static = label1;
        labelWarning1Static = labelWarning1;

        textFieldValue2Static = textFieldValue2;
        button2Static = button2;
        label2Static = label2;
        labelWarning2Static = labelWarning2;
        vBoxMainStatic = vBoxMain;
    }
    /**
     * Styles the main box, both inputs, both buttons and both prompt labels from a fresh Style;
     * the warning labels are styled only by the validity methods.
     */
    public static void setDarkModeOnStatic() {
        if(hasBeenInitialized) {
            Style style = new Style();
            vBoxMainStatic.setStyle(style.setVBox());

            textFieldValue1Static.setStyle(style.setActiveLabel());
            button1Static.setStyle(style.setActiveLabel());
            label1Static.setStyle(style.setUnactiveLabel());

            textFieldValue2Static.setStyle(style.setActiveLabel());
            button2Static.setStyle(style.setActiveLabel());
            label2Static.setStyle(style.setUnactiveLabel());

        }
    }
    public void initialize() {
        hasBeenInitialized = true;
        // Linikovanie na simulationData
        SimulationData simulationData = SimulationData.getSimulationData();
        bindToStatic();
        setDarkModeOnStatic();
        // Listeners are added before the setText calls below, so seeding the fields already runs
        // validation and sets the buttons and warnings.
        textFieldValue1.textProperty().addListener((observable, oldValue, newValue) -> textChanging(newValue));
        textFieldValue2.textProperty().addListener((observable, oldValue, newValue) -> textChanging2(newValue));
        textFieldValue1.setText(""+simulationData.getMilliseconds());
        textFieldValue2.setText(""+simulationData.getNumberOfFastSimSteps());
        label2.setText("Zadaj počet mikroinštrukcií\nv rýchlom móde:");
    }

    /**
     * The first button is enabled only after textChanging accepted the text, which keeps this
     * parse within 10 to 5000.
     */
    public void AddValue() {
        SimulationData simulationData = SimulationData.getSimulationData();
        simulationData.setMilliseconds(Integer.parseInt(textFieldValue1.getText()));
    }

    /**
     * Same as AddValue for the fast-mode step count, which textChanging2 keeps within 10 to 2000.
     */
    public void AddValue2() {
        SimulationData simulationData = SimulationData.getSimulationData();
        simulationData.setNumberOfFastSimSteps(Integer.parseInt(textFieldValue2.getText()));
    }

    public void textChanging(String text) {

        // Example: "25" passes, "5" parses but fails the range, and "abc" fails isInteger, so
        // parseInt is never reached.
        if (intValidator.isInteger(text)) {
            int numberInTextfield = Integer.parseInt(text);
            // Both bounds are inclusive: 10 and 5000 enable the button, 9 and 5001 disable it.
            if(numberInTextfield <= 5000 && numberInTextfield >= 10) {
                setMillisecondsValidity(false, "OK");
            }
            else{
                setMillisecondsValidity(true, "Len <10; 5000> ms");
            }
        } else {
            setMillisecondsValidity(true, "Hodnota má zlý formát" );
        }
    }

    /**
     * true marks invalid input, disabling the button and showing the message in red; false enables
     * it with a green message.
     */
    private void  setMillisecondsValidity(boolean disable, String message) {
        button1.setDisable(disable);
        labelWarning1.setText(message);
        if(disable) {
            labelWarning1.setStyle(style.setRedLabel());
        } else {
            labelWarning1.setStyle(style.setGreenLabel());
        }
    }

    public void textChanging2(String text) {

        if (intValidator.isInteger(text)) {
            int numberInTextfield = Integer.parseInt(text);
            // Inclusive range again: 2000 is accepted, 2001 disables the second button.
            if(numberInTextfield <= 2000 && numberInTextfield >= 10) {
                setMillisecondsValidity2(false, "OK");
            }
            else{
                setMillisecondsValidity2(true, "Len <10; 2000> mikroinštrukcií");
            }
        } else {
            setMillisecondsValidity2(true, "Hodnota má zlý formát" );
        }
    }

    private void  setMillisecondsValidity2(boolean disable, String message) {
        button2.setDisable(disable);
        labelWarning2.setText(message);
        if(disable) {
            labelWarning2.setStyle(style.setRedLabel());
        } else {
            labelWarning2.setStyle(style.setGreenLabel());
        }
    }
}
