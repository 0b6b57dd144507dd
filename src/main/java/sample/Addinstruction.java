/*
 * Controller for the window that edits one instruction-memory cell, the one given by
 * generateInstructions.getNumberOfButton(). It fills a choice box with built-in and named custom
 * instructions, offers three toggled radio buttons for the addressing mode and checks the typed
 * operand live as it changes. initialize reads the cell's stored instruction, mode, value and
 * breakpoint flag back into the controls. Choosing an instruction resets the operand, enables only
 * the modes it allows and lists its micro-instructions for the chosen mode. setTheInstruction
 * packs value, mode and instruction number into one int, stores it with a label text and closes
 * the window, while deleteInstructionFromMenu empties a cell.
 */
package sample;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import sample.popularmodel.SetChange;
import sample.simulation.MicroInstruction;
import sample.simulation.SimulationData;

public class Addinstruction {
    @FXML
    private VBox vBoxMain;
    @FXML
    private Button button1;
    @FXML
    private Button button2;
    @FXML
    private TextField textField;
    @FXML
    private ChoiceBox choiceBoxInstruction;
    @FXML
    private TextField textFieldValue;
    @FXML
    private Label labelWarning;
    @FXML
    private Label labelValue1;
    @FXML
    private Label labelValue2;
    @FXML
    private Label labelValue3;
    @FXML
    private RadioButton radioButton1;
    @FXML
    private RadioButton radioButton2;
    @FXML
    private RadioButton radioButton3;
    @FXML
    private CheckBox checkBoxBreakPoint;
    @FXML
    private VBox vBoxMicroInsts;
    @FXML
    private ScrollPane scrollPaneMicroInsts;

    /**
     * Groups the three mode radio buttons so at most one is selected; selecting one fires false on
     * the button being deselected, which is why the R1Action to R3Action handlers act only on
     * true.
     */
    private ToggleGroup toggleGroup = new ToggleGroup();

    /**
     * Set by textChanging; it is true only while the current operand passed validation for the
     * selected mode, and it controls whether labelValue1 gets the binary operand.
     */
    private boolean canAddInstruction = false;
    /**
     * Equals the choice-box index for built-in instructions; for a custom instruction
     * SelectInstruction replaces it with that instruction's getInstructionNumber(). It becomes the
     * low 6 bits of the stored word.
     */
    private int instructionNumber = 0;
    /**
     * Position in getListOfCustomerMadeInst() of the selected custom instruction, counting
     * empty-named entries too; it is meaningful only while instructionNumber is at or above the
     * built-in list size.
     */
    private int indexInCustomerArray = 0;
    private final int EMPTYCELL = Integer.MIN_VALUE;

    /**
     * Static so the static styling method can tell whether any window has filled the static
     * control references yet; before that they are null.
     */
    private static boolean hasBeenInitialized = false;

    private GenerateInstructions generateInstructions = new GenerateInstructions();
    private DataMemory dataMemory = new DataMemory();

    /**
     * Copies of the injected controls of the most recently initialized window, reachable without
     * an instance; each new window overwrites them in bindToStatic.
     */
    private static VBox vBoxMainStatic;
    private static Button button1Static;
    private static Button button2Static;
    private static TextField textFieldStatic;
    private static ChoiceBox choiceBoxInstructionStatic;
    private static TextField textFieldValueStatic;
    private static Label labelWarningStatic;
    private static Label labelValue1Static;
    private static Label labelValue2Static;
    private static Label labelValue3Static;
    private static RadioButton radioButton1Static;
    private static RadioButton radioButton2Static;
    private static RadioButton radioButton3Static;
    private static CheckBox checkBoxBreakPointStatic;
    private static VBox vBoxMicroInstsStatic;
    private static ScrollPane scrollPaneMicroInstsStatic;

    /**
     * Must run after FXML injection (initialize calls it) so the static copies point at live
     * controls rather than null.
     */
    public void bindToStatic(){
        vBoxMainStatic = vBoxMain;
        button1Static = button1;
        button2Static = button2;
        textFieldStatic = textField;
        choiceBoxInstructionStatic = choiceBoxInstruction;
        textFieldValueStatic = textFieldValue;
        labelWarningStatic = labelWarning;
        labelValue1Static = labelValue1;
        labelValue2Static = labelValue2;
        labelValue3Static = labelValue3;
        radioButton1Static = radioButton1;
        radioButton2Static = radioButton2;
        radioButton3Static = radioButton3;
        checkBoxBreakPointStatic = checkBoxBreakPoint;
        vBoxMicroInstsStatic = vBoxMicroInsts;
        scrollPaneMicroInstsStatic = scrollPaneMicroInsts;
    }

    /**
     * Restyles the window last bound through bindToStatic; the guard skips everything while no
     * window has been initialized, so no call is made on null statics.
     */
    public static void setDarkModeOnStatic(){
        if (hasBeenInitialized) {
            Style style = new Style();
            vBoxMainStatic.setStyle(style.setVBox());
            textFieldValueStatic.setStyle(style.setActiveLabel());
            button1Static.setStyle(style.setActiveLabel(252));
            button2Static.setStyle(style.setActiveLabel(252));
            choiceBoxInstructionStatic.setStyle(style.setActiveLabel());
            labelValue1Static.setStyle(style.setActiveLabel(178));
            labelValue2Static.setStyle(style.setActiveLabel(20));
            labelValue3Static.setStyle(style.setActiveLabel(45));
            radioButton1Static.setStyle(style.setUnactiveLabel());
            radioButton2Static.setStyle(style.setUnactiveLabel());
            radioButton3Static.setStyle(style.setUnactiveLabel());
            checkBoxBreakPointStatic.setStyle(style.setUnactiveLabel());
            vBoxMicroInstsStatic.setStyle(style.setVBox());
            scrollPaneMicroInstsStatic.setStyle(style.setScrollPane());

            // Micro-instruction labels are created at run time by fillVBoxMicroInsts, so they are
            // restyled one by one instead of through a field.
            for (int i = 0; i < vBoxMicroInstsStatic.getChildren().size(); i++){
                vBoxMicroInstsStatic.getChildren().get(i).setStyle(style.setUnactiveLabel());
            }
        }
    }

    /**
     * Called by the FXML loader after injection. The static binding has to come before the styling
     * call, which reads only the static fields.
     */
    public void initialize(){

        hasBeenInitialized = true;
        bindToStatic();
        setDarkModeOnStatic();

        labelWarning.setVisible(false);

        // Built-in names are added first and in list order, so a choice-box index below
        // getListOfInstructions().size() equals the built-in instruction number; SelectInstruction
        // relies on this layout.
        for (int i = 0; i < generateInstructions.getListOfInstructions().size(); i++){
            choiceBoxInstruction.getItems().add(generateInstructions.getListOfInstructions().get(i).getName());
        }

        // Custom entries with an empty name are skipped, so past the built-ins the choice-box
        // index no longer matches the position in the custom list; SelectInstruction recounts only
        // non-empty names to map back.
        for (int i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++){
            if (!generateInstructions.getListOfCustomerMadeInst().get(i).getName().equals("")){
                choiceBoxInstruction.getItems().add(generateInstructions.getListOfCustomerMadeInst().get(i).getName());
            }
        }

        // Shows the breakpoint flag already stored for this cell; the checkbox listener is
        // attached only later, so restoring the state here does not write the flag back.
        if (dataMemory.getCellBreakPoint().get(generateInstructions.getNumberOfButton()) == true){
            checkBoxBreakPoint.setSelected(true);
        }else{
            checkBoxBreakPoint.setSelected(false);
        }

        // Revalidates on every edit, including edits made by code, such as the clearing in
        // SelectInstruction or the value restored in setInstructionFromCellInformation.
        textFieldValue.textProperty().addListener((observable, oldValue, newValue) -> textChanging(newValue));
        // getSelectionModel - da sa obrat objekt
        // selectedIndexProperty - Watching the change of values in ChoiceBox
        // addListener - when the change occur
        // executing method SelectInstruction
        choiceBoxInstruction.getSelectionModel().selectedIndexProperty().
                addListener((ov, old_val, new_val) -> SelectInstruction());

        // Listeners are attached before the initial setValue, so the selections made by it and by
        // setInstructionFromCellInformation already run the handlers and fill the labels and micro
        // list.
        radioButton1.selectedProperty().addListener((ov, old_val, new_val) -> R1Action(new_val));
        radioButton2.selectedProperty().addListener((ov, old_val, new_val) -> R2Action(new_val));
        radioButton3.selectedProperty().addListener((ov, old_val, new_val) -> R3Action(new_val));
        checkBoxBreakPoint.selectedProperty().addListener((ov, old_val, new_val) -> radioBreakPointListener(new_val));

        radioButton1.setToggleGroup(toggleGroup);
        radioButton2.setToggleGroup(toggleGroup);
        radioButton3.setToggleGroup(toggleGroup);

        // Gives every window a starting instruction; with the selection listener attached this
        // runs SelectInstruction, and for a full cell the next call replaces it with the stored
        // instruction.
        choiceBoxInstruction.setValue("HALT");


        setInstructionFromCellInformation();
    }

    public void setInstructionFromCellInformation(){
        // Runs only for cells marked full. Numbers below the built-in count index the built-in
        // list directly; others are matched against each custom instruction's
        // getInstructionNumber().
        if (dataMemory.getIsFull().get(generateInstructions.getNumberOfButton()) == true){
            // Stays 0 on the built-in path; on the custom path it ends equal to the list size when
            // no custom instruction has the stored number.
            int i = 0;
            int numberOFINSTRUCTION = dataMemory.getNumberOfInstruction(generateInstructions.getNumberOfButton());
            if (numberOFINSTRUCTION < generateInstructions.getListOfInstructions().size()){
                // setValue fires SelectInstruction, which clears the operand and picks a default
                // mode, so value and mode must be restored after this call, not before.
                choiceBoxInstruction.setValue(generateInstructions.getListOfInstructions().get(numberOFINSTRUCTION).getName());
            }else{
                for (i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++){
                    if (numberOFINSTRUCTION == generateInstructions.getListOfCustomerMadeInst().get(i).getInstructionNumber()){
                        break;
                    }
                }
                // No custom instruction carries the stored number, so HALT is shown and the check
                // below leaves operand and mode untouched.
                if (i == generateInstructions.getListOfCustomerMadeInst().size()){
                    choiceBoxInstruction.setValue("HALT");
                }else {
                    choiceBoxInstruction.setValue(generateInstructions.getListOfCustomerMadeInst().get(i).getName());
                }
            }

            if (i != generateInstructions.getListOfCustomerMadeInst().size()){
                // Setting the text runs textChanging, so the restored operand is checked against
                // the default mode picked by setValitRadioButtons, and again when the radio button
                // below switches the mode.
                textFieldValue.setText(""+dataMemory.getRealValue(generateInstructions.getNumberOfButton()));

                // Mode codes 0, 1 and 2 map to radioButton1, 2 and 3, the same order used when
                // encoding in setTheInstruction; selecting a button fires its handler.
                if (dataMemory.getAddMode(generateInstructions.getNumberOfButton()) == 0){
                    radioButton1.setSelected(true);
                }
                if (dataMemory.getAddMode(generateInstructions.getNumberOfButton()) == 1){
                    radioButton2.setSelected(true);
                }
                if (dataMemory.getAddMode(generateInstructions.getNumberOfButton()) == 2){
                    radioButton3.setSelected(true);
                }
            }
        }
    }

    public void SelectInstruction(){
        instructionNumber = choiceBoxInstruction.getSelectionModel().getSelectedIndex();
        if (instructionNumber >= generateInstructions.getListOfInstructions().size()){
            // Turns the index into a 1-based count of non-empty custom entries. Example with 30
            // built-ins: index 30 gives 30 - 29 = 1, so the loop stops at the first non-empty
            // custom name; index 31 gives 2 and stops at the second, skipping empty-named entries
            // in between.
            int numberInCustomerArray = instructionNumber - (generateInstructions.getListOfInstructions().size()-1) ;
            for (int i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++){
                if (!generateInstructions.getListOfCustomerMadeInst().get(i).getName().equals("")){
                    numberInCustomerArray--;
                    if (numberInCustomerArray == 0){
                        instructionNumber = generateInstructions.getListOfCustomerMadeInst().get(i).getInstructionNumber();
                        indexInCustomerArray = i;
                        break;
                    }
                }
            }
        }
        SetChange setChange = new SetChange();
        // Shows the instruction number as a 6-bit binary string, the width of the number field
        // packed by setTheInstruction.
        labelValue3.setText(setChange.getDecToBinString(6, instructionNumber));
        // Stays disabled until textChanging accepts an operand; setValitRadioButtons enables it at
        // once for instructions that take no operand.
        button1.setDisable(true);
        // Clearing the text fires textChanging when the text was not already empty, which shows
        // the format warning; for instructions without an operand the block below hides it again.
        textFieldValue.setText("");
        SetValidAddModeOnChoicebox();
        // All three modes disabled means the instruction takes no operand, so the format warning
        // raised by the cleared field is hidden.
        if (radioButton1.isDisabled() && radioButton2.isDisabled() && radioButton3.isDisabled()){
            Style style = new Style();
            labelWarning.setText("");
            labelWarning.setVisible(false);
            labelWarning.setStyle(style.setUnactiveLabel());
        }
        fillVBoxMicroInsts();
    }

    public void SetValidAddModeOnChoicebox(){
        setValitRadioButtons();
    }

    /**
     * Enables and selects a radio button for each mode the instruction allows. Modes are checked
     * in the order 3, 2, 1, so with the toggle group the last allowed one stays selected: an
     * instruction allowing modes 1 and 3 ends with radioButton1 selected.
     */
    public void setValitRadioButtons(){
        if (instructionNumber >= generateInstructions.getListOfInstructions().size()){
            if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isMode3()){
                radioButton3.setSelected(true);
                radioButton3.setDisable(false);
            }else {
                radioButton3.setDisable(true);
            }
            if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isMode2()){
                radioButton2.setSelected(true);
                radioButton2.setDisable(false);
            }else {
                radioButton2.setDisable(true);
            }
            if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isMode1()){
                radioButton1.setSelected(true);
                radioButton1.setDisable(false);
            }else {
                radioButton1.setDisable(true);
            }
            // With no operand the field and all modes are disabled and button1 is enabled
            // directly, as there is nothing for textChanging to check; setTheInstruction then
            // stores value 0.
            if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isAddAllowed()) {
                textFieldValue.setDisable(false);
            }else {
                textFieldValue.setDisable(true);
                radioButton1.setDisable(true);
                radioButton2.setDisable(true);
                radioButton3.setDisable(true);
                button1.setDisable(false);
            }
        }else {
            if (generateInstructions.getListOfInstructions().get(instructionNumber).isMode3()){
                radioButton3.setSelected(true);
                radioButton3.setDisable(false);
            }else {
                radioButton3.setDisable(true);
            }
            if (generateInstructions.getListOfInstructions().get(instructionNumber).isMode2()){
                radioButton2.setSelected(true);
                radioButton2.setDisable(false);
            }else {
                radioButton2.setDisable(true);
            }
            if (generateInstructions.getListOfInstructions().get(instructionNumber).isMode1()){
                radioButton1.setSelected(true);
                radioButton1.setDisable(false);
            }else {
                radioButton1.setDisable(true);
            }
            if (generateInstructions.getListOfInstructions().get(instructionNumber).isAddAllowed()) {
                textFieldValue.setDisable(false);
            }else {
                textFieldValue.setDisable(true);
                radioButton1.setDisable(true);
                radioButton2.setDisable(true);
                radioButton3.setDisable(true);
                button1.setDisable(false);
            }
        }
        // Instructions 15 and 16 start with operand 0 in a locked field; R2Action and R3Action
        // unlock the field for the memory modes and R1Action locks it again.
        if (instructionNumber == 15 || instructionNumber == 16){
            textFieldValue.setDisable(true);
            textFieldValue.setText("0");
        }
    }

    /**
     * Acts only when the button becomes selected. Sets the 2-bit mode text to 00, revalidates the
     * current operand under immediate-mode limits and refreshes the micro list.
     */
    public void R1Action(boolean selected){
        if (selected == true){
            labelValue2.setText("00");
            textChanging(textFieldValue.getText());
            fillVBoxMicroInsts();
            if (instructionNumber == 15 || instructionNumber == 16){
                textFieldValue.setDisable(true);
                textFieldValue.setText("0");
            }
        }
    }

    /**
     * Same as R1Action for mode 1 (bits 01), whose operand must lie in the data-memory range
     * checked in textChanging.
     */
    public void R2Action(boolean selected){
        if (selected == true){
            labelValue2.setText("01");
            textChanging(textFieldValue.getText());
            fillVBoxMicroInsts();
            if (instructionNumber == 15 || instructionNumber == 16){
                textFieldValue.setDisable(false);
            }
        }
    }

    /**
     * Same as R2Action for mode 2 (bits 10); both memory modes share one range check.
     */
    public void R3Action(boolean selected){
        if (selected == true){
            labelValue2.setText("10");
            textChanging(textFieldValue.getText());
            fillVBoxMicroInsts();
            if (instructionNumber == 15 || instructionNumber == 16){
                textFieldValue.setDisable(false);
            }
        }
    }

    public void inCaseOfINCandDEC(){

    }

    /**
     * Rebuilds the micro-instruction list from scratch, so repeated calls do not pile up labels.
     */
    public void fillVBoxMicroInsts(){
        vBoxMicroInsts.getChildren().clear();
        Instruction instruction = new Instruction();
        int instSize = generateInstructions.getListOfInstructions().size();
        if (instructionNumber >= instSize){
            // A custom instruction is looked up at position instructionNumber minus the built-in
            // count in the custom list.
            instruction = generateInstructions.getListOfCustomerMadeInst().get(instructionNumber-instSize);
        }else {
            instruction = generateInstructions.getListOfInstructions().get(instructionNumber);
        }
        // Starts from the mode-1 list so a list exists even with no radio button selected; the
        // checks below switch to the list of the selected mode.
        List<Integer> listOfMicro = instruction.getListOfMicro1();

        if (radioButton1.isSelected()){
            listOfMicro = instruction.getListOfMicro1();
        }
        if (radioButton2.isSelected()){
            listOfMicro = instruction.getListOfMicro2();
        }
        if (radioButton3.isSelected()){
            listOfMicro = instruction.getListOfMicro3();
        }

        MicroInstruction microInstruction = new MicroInstruction();
        Style style = new Style();
        for (int i = 0; i < listOfMicro.size();i++){
            // Each integer is turned into display text by MicroInstruction, giving one label per
            // micro-step in list order.
            String labelText = microInstruction.writeTheMicroInstruction(listOfMicro.get(i));
            Label label = new Label(labelText);
            label.setStyle(style.setUnactiveLabel());
            vBoxMicroInsts.getChildren().add(label);
        }
    }

    //kod na upozorenie label
    public void textChanging(String text){
        // The warning label is made visible on every call; SelectInstruction hides it again for
        // instructions without an operand.
        labelWarning.setVisible(true);

        Style style = new Style();
        text = text.trim();
        // The mode code follows the radio button order used in setTheInstruction; with none
        // selected it stays 0 and the immediate limits apply.
        int instructionAddMode = 0;
        if (radioButton1.isSelected()){
            instructionAddMode = 0;
        }
        if (radioButton2.isSelected()){
            instructionAddMode = 1;
        }
        if (radioButton3.isSelected()){
            instructionAddMode = 2;
        }
        // After trimming, accepts an optional + or - sign, optional spaces after it, then digits:
        // "- 12" and "+7" pass, while "1 2", "" and "3.5" fail and get the format warning.
        if (text.matches("^(\\+?\\s*\\d+)$|^(-?\\s*\\d+)$")){
            // Removes inner spaces so "- 12" becomes "-12"; Integer.parseInt accepts a leading +
            // as well.
            text = text.replaceAll("\\s+", "");
            // The regex allows any number of digits, so parsing can still overflow int; such input
            // goes to the range-warning branch below instead of throwing.
            if (isInteger(text)){
                int numberInTextfield = Integer.parseInt(text);
                if (instructionAddMode == 1 || instructionAddMode == 2){
                    // Memory modes accept values in [getLengthOfInstructionData(), 2048): with a
                    // length of 100, values 100 to 2047 pass, and 99 or 2048 are rejected.
                    if (numberInTextfield < dataMemory.getLengthOfInstructionData() || numberInTextfield >= 2048){
                        canAddInstruction = false;
                        button1.setDisable(true);
                        labelWarning.setText("Hodnota je mimo pamäte údajov");
                        labelWarning.setStyle(style.setRedLabel());
                    }else{
                        canAddInstruction = true;
                        button1.setDisable(false);
                        labelWarning.setText("OK");
                        labelWarning.setStyle(style.setGreenLabel());
                    }
                }
                if (instructionAddMode == 0){
                    // Immediate operands are limited to plus or minus 8,388,607, which is 2^23 -
                    // 1; after the shift by 8 in setTheInstruction this stays within int
                    // (8,388,607 << 8 = 2,147,483,392).
                    if (numberInTextfield > 8_388_607 || numberInTextfield < -8_388_607){
                        canAddInstruction = false;
                        button1.setDisable(true);
                        labelWarning.setText("Len <-8_388_607; 8_388_607>");
                        labelWarning.setStyle(style.setRedLabel());
                        // Instructions 12, 13, 14, 20 and 21 show their own warning text when this
                        // range check fails.
                        if (instructionNumber == 12 || instructionNumber == 13 ||
                                instructionNumber == 14 || instructionNumber == 20 || instructionNumber == 21){
                            labelWarning.setText("Hodnota je mimo pamäte inštrukcií");
                        }
                    }else{
                        canAddInstruction = true;
                        button1.setDisable(false);
                        labelWarning.setText("OK");
                        labelWarning.setStyle(style.setGreenLabel());
                        if (instructionNumber == 12 || instructionNumber == 13 ||
                                instructionNumber == 14 || instructionNumber == 20 || instructionNumber == 21){
                            // For those instructions an immediate value must also be a
                            // non-negative index below getLengthOfInstructionData(); this result
                            // overrides the OK set just above.
                            if (numberInTextfield >= 0 && numberInTextfield < dataMemory.getLengthOfInstructionData()){
                                canAddInstruction = true;
                                button1.setDisable(false);
                                labelWarning.setText("OK");
                                labelWarning.setStyle(style.setGreenLabel());
                            }else {
                                canAddInstruction = false;
                                button1.setDisable(true);
                                labelWarning.setText("Hodnota je mimo pamäte inštrukcií");
                                labelWarning.setStyle(style.setRedLabel());
                            }
                        }
                }
                }
            }else{
                // Reached only when the digits overflow int; the message is chosen per mode, as
                // for an out-of-range number.
                labelWarning.setStyle(style.setRedLabel());
                canAddInstruction = false;
                button1.setDisable(true);
                if (instructionAddMode == 1 || instructionAddMode == 2){
                    labelWarning.setText("Hodnota je mimo pamäte údajov");
                }
                if (instructionAddMode == 0){
                    if (instructionNumber == 12 || instructionNumber == 13 ||
                            instructionNumber == 14 || instructionNumber == 20 || instructionNumber == 21){
                        labelWarning.setText("Hodnota je mimo pamäte inštrukcií");
                    }else{
                        labelWarning.setText("Len <-8_388_607; 8_388_607>");
                    }
                }
            }
        }else{
            canAddInstruction = false;
            button1.setDisable(true);
            labelWarning.setText("Hodnota má zlý formát");
            labelWarning.setStyle(style.setRedLabel());
        }
        // Every branch above assigns canAddInstruction, so when it is true the text has just
        // parsed as an int; labelValue1 then shows the operand as 24-bit binary.
        if (canAddInstruction) {
            SetChange setchange = new SetChange();
            labelValue1.setText(setchange.getDecToBinStrForRegisters(24, Integer.parseInt(text)).trim());
        }
    }

    /**
     * Serves as a parse test that does not throw; it returns false for empty text and for values
     * outside int range.
     */
    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //kód na nastavenie inštrukcie do pamäte
    public void setTheInstruction(){
        // Mode code 0, 1 or 2 from the selected radio button, matching the 2-bit texts set by
        // R1Action to R3Action.
        int instructionAddMode = 0;
        if (radioButton1.isSelected()){
            instructionAddMode = 0;
        }
        if (radioButton2.isSelected()){
            instructionAddMode = 1;
        }
        if (radioButton3.isSelected()){
            instructionAddMode = 2;
        }
        int instructionValue = 0;
        // A disabled field means no operand or a locked one, so 0 is stored whatever the text
        // shows; otherwise the text is parsed after removing spaces, as in textChanging.
        if (textFieldValue.isDisabled()){
            instructionValue = 0;
        }else {
            instructionValue = Integer.parseInt(textFieldValue.getText().replaceAll("\\s+", ""));
        }
        // value, then 2 bits of addressing mode, then 6 bits of instruction number
        int finalInstruction = (instructionValue << 2);
        // Example: value 5, mode 1, instruction 3 gives 5 << 2 = 20, + 1 = 21, << 6 = 1344, + 3 =
        // 1347. Each addition fills only the zeroed low bits while the mode stays in 0..2 and the
        // instruction number in 0..63; negative values keep their sign in the high bits.
        finalInstruction += instructionAddMode;
        finalInstruction <<= 6;
        finalInstruction += instructionNumber;

        // Writes the word and the full flag for the edited cell; setInstructionFromCellInformation
        // reads them back the next time the window opens for that cell.
        dataMemory.getCell().set(generateInstructions.getNumberOfButton(),finalInstruction);
        dataMemory.getIsFull().set(generateInstructions.getNumberOfButton(), true);
        String buttonString = "";

        if (instructionNumber >= generateInstructions.getListOfInstructions().size()){
            buttonString = generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).getName();
        }else {
            buttonString = generateInstructions.getListOfInstructions().get(instructionNumber).getName();
        }
        // The cell text shows the operand in the notation of its mode: plain for mode 0, [v] for
        // mode 1 and [mem v] for mode 2; no operand is shown when the field is disabled.
        if (!textFieldValue.isDisabled()) {
            if (instructionAddMode == 0) {
                buttonString = buttonString + " " + instructionValue;
            }
            if (instructionAddMode == 1) {
                buttonString = buttonString + " [" + instructionValue + "]";
            }
            if (instructionAddMode == 2) {
                buttonString = buttonString + " [mem " + instructionValue + "]";
            }
        }

        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.setCellText(generateInstructions.getNumberOfButton(),buttonString);

        // Writes the breakpoint flag again from the checkbox, which also refreshes the cell's
        // breakpoint label along with its text.
        if (checkBoxBreakPoint.isSelected()){
            radioBreakPointListener(true);
        }else {
            radioBreakPointListener(false);
        }

        // Any control in the scene leads to this dialog's window; button1 is used to close it.
        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();
    }

    /**
     * Runs on every checkbox change, so the flag is stored for the cell at once, not only when the
     * instruction is set, and the breakpoint label is redrawn from it.
     */
    public void radioBreakPointListener(boolean value){
        MCDataMemory mcDataMemory = new MCDataMemory();
        if (value){
            dataMemory.getCellBreakPoint().set(generateInstructions.getNumberOfButton(),true);
        }else{
            dataMemory.getCellBreakPoint().set(generateInstructions.getNumberOfButton(),false);
        }
        mcDataMemory.setBreakPointLabel(generateInstructions.getNumberOfButton());
    }

    //kod na odstránenie inštrukcie z pamäte
    public void deleteInstructionFromMenu(){
        // Resets the stored word to 0 and the shown text to dashes for the simulation's active
        // instruction cell, clears the full flag of the edited cell, then closes the dialog.
        SimulationData simulationData = SimulationData.getSimulationData();
        MCDataMemory mcDataMemory = new MCDataMemory();
        dataMemory.getCell().set(simulationData.getInstructionActive(), 0);
        dataMemory.getIsFull().set(generateInstructions.getNumberOfButton(), false);
        mcDataMemory.setCellText(simulationData.getInstructionActive(), "----------");

        Stage stage = (Stage) button1.getScene().getWindow();
        stage.close();

    }
}
