package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import sample.simulation.SimulationData;

/**
 * This class controls 'zmena velkosti' window. It is vital for changing the size of the instruction memory.
 */
public class ChangeSize {
    @FXML
    private TextField textField1;
    @FXML
    private Label label1;
    @FXML
    private Button button1;
    @FXML
    private VBox vBoxMain;

    @FXML
    private static VBox VBox1;
    @FXML
    private static VBox VBox2;
    private static Label[] lbls;

    @FXML
    private Button testingButton;

    private CheckValidity checkValidity = new CheckValidity();

    private boolean canAddInstruction = false;

    private static boolean hasBeenInitialized = false;

    private static TextField textField1Static;
    private static Label label1Static;
    private static Button button1Static;
    private static VBox vBoxMainStatic;

    /**
     * This method binds the controls of this window to the static fields
     */
    public void bindToStatic(){
        textField1Static = textField1;
        label1Static = label1;
        button1Static = button1;
        vBoxMainStatic = vBoxMain;
    }

    /**
     * This method turns the dark mode on
     */
    public static void darkModeOnStatic(){
        if(hasBeenInitialized) {
            Style style = new Style();

            vBoxMainStatic.setStyle(style.setVBox());
            textField1Static.setStyle(style.setActiveLabel());
            button1Static.setStyle(style.setActiveLabel());
        }
    }

    /**
     * First method that runs when this class is initialised
     * Sets it as initialised, binds it to the static fields.
     * Sets on listener to the input field to be check in real time while writing and disables "Create" button
     */
    public void initialize(){
        ChangeSize.hasBeenInitialized = true;
        bindToStatic();
        darkModeOnStatic();

        textField1.textProperty().addListener((observable, oldValue, newValue) -> {
            textChanging(newValue);
        });

        button1.setDisable(true);
    }

    /**
     * This method changes the size of the instruction memory. It creates an MCDataMemory object and calls its
     * changeInstructionMemorySize method with the value from the input field
     */
    public void changeInstructionMemorySize(){
        Style style = new Style();
        MCWindows mcWindows = MCWindows.getMcWindows();
        SimulationData simulationData = SimulationData.getSimulationData();
        //Is normal text editor of micro program open?
        if(mcWindows.isTextEditorOpen()){
            canAddInstruction = false;
            button1.setDisable(true);
            label1.setText("Je otvorený Textový\neditor kódu.");
            label1.setStyle(style.setRedLabel());
        }
        //Is simulation at the beginning?
        else if(simulationData.isAtTheBeginningOfSimulation()){
            int newInstMemorySize = Integer.parseInt(textField1.getText());
            MCDataMemory mcDataMemory = new MCDataMemory();
            mcDataMemory.changeInstructionMemorySize(newInstMemorySize);

            //When size was changed, it now refreshes LedDiods to keep the 'sledovaná bunka' in bounds
            if(LedDiods.wasOpened){
                LedDiods ledDiods = LedDiods.getLedDiods();
                ledDiods.setObservedCellFromOtherWindow();
            }
            //it runs just to call to change all qualities of the 'mainos view' (microprogram) to their original form
            mcDataMemory.reallySetActiveInstructionLabel(0);
            mcDataMemory.reallySetActiveValueLabel(2047);

            //Closes this window
            Stage stage = (Stage) button1.getScene().getWindow();
            stage.close();
        }
        //if simulation was not at the beginning, it shows an error
        else{
            canAddInstruction = false;
            button1.setDisable(true);
            label1.setText("Simulácia nie je\nna začiatku.");
            label1.setStyle(style.setRedLabel());
        }
    }

    /**
     * Stores the given boxes and labels in the static fields
     */
    public static void SetVBoxes(VBox vBoxFirst, VBox VBoxSecond, Label[] lblsFirst){
        VBox1 = vBoxFirst;
        VBox2 = VBoxSecond;
        lbls = lblsFirst;
    }

    /**
     * This method asks a boolean from CheckValidity class about the content of the input field and changes the
     * attributes of the label above ('label1') to warn the user
     * @param text typed in the input field
     */
    public void textChanging(String text){
        Style style = new Style();
        MCWindows mcWindows = MCWindows.getMcWindows();
        //Is normal text editor of micro program open?
        if(mcWindows.isTextEditorOpen()){
            canAddInstruction = false;
            button1.setDisable(true);
            label1.setText("Je otvorený Textový\neditor kódu");
            label1.setStyle(style.setRedLabel());
        }
        //is textField1 valid integer?
        else if(isInteger(text)){
            int numberInTextfield = Integer.parseInt(text);
            //can the instruction memory be changed to this size?
            if(checkValidity.checkIfPossibleSizeChange(numberInTextfield)){
                canAddInstruction = true;
                button1.setDisable(false);
                label1.setText("OK");
                label1.setStyle(style.setGreenLabel());
            }
            //if the size is not possible it shows an error and suggests the correct values
            else{
                canAddInstruction = false;
                button1.setDisable(true);
                label1.setText("Len <" +
                               checkValidity.checkLowLimit() +
                               "; " +
                               checkValidity.checkUpperLimit()+">");
                label1.setStyle(style.setRedLabel());
            }
        }
        //if the value is not an integer it shows an error
        else{
            canAddInstruction = false;
            button1.setDisable(true);
            label1.setText("Hodnota má zlý formát");
            label1.setStyle(style.setRedLabel());
        }
    }

    /**
     * This method is vital to evaluate if the input field contains real integer
     */
    public static boolean isInteger(String str){
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException nfe){
            return false;
        }
    }
}
