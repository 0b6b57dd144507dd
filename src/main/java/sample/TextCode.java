/*
 * JavaFX controller that shows two editable RichTextFX code areas: one line per instruction cell
 * from 0 to the instruction length minus one, and one line per data cell from that length up to
 * 2047. setScrollPanels writes both areas from DataMemory and wires key presses to 700 ms delayed
 * checks. Each check re-parses the text, colours lines as valid or invalid and compares the text
 * with the last saved snapshot. TESTBACK and TESTBACKINST parse the text back into DataMemory
 * cells, refresh the snapshot and call mcDataMemory.fillLabels. Snapshots and saved flags are
 * static, so checkIfChangesWereMade can read them without an instance.
 */
package sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.util.Duration;

import org.fxmisc.flowless.VirtualizedScrollPane;
import org.fxmisc.richtext.CodeArea;
import org.fxmisc.richtext.LineNumberFactory;
import org.fxmisc.richtext.LineNumberFactory2;

import sample.popularmodel.DifferentSet;
import sample.popularmodel.IntValidator;

public class TextCode {
    /**
     * Host for the instruction area; setScrollPanels adds the scroll pane as a child anchored at 0
     * on all four sides, so it fills the pane.
     */
    @FXML
    private AnchorPane anchorPaneInst = new AnchorPane(); // is made in the .fxml file
    @FXML
    private AnchorPane anchorPaneMem = new AnchorPane();

    /**
     * Paragraph k of codeAreaInst is instruction cell k; paragraph k of codeAreaMem is data cell
     * dml + k, where dml is dataMemory.getLengthOfInstructionData().
     */
    private CodeArea codeAreaInst = new CodeArea();
    private CodeArea codeAreaMem = new CodeArea();
    private DataMemory dataMemory = new DataMemory();
    private DifferentSet diffSet = new DifferentSet();
    private IntValidator intValidator = new IntValidator();
    private MCDataMemory mcDataMemory = new MCDataMemory();
    private Style style = new Style();

    /**
     * memList and memListCorrect hold absolute data cell numbers of invalid and valid lines,
     * filled by TESTBACK2; instList and instListCorrect hold instruction paragraph numbers, filled
     * by TESTBACKINST2.
     */
    private List<Integer> memList = new ArrayList<Integer>();
    private List<Integer> memListCorrect = new ArrayList<Integer>();
    private List<Integer> instList = new ArrayList<Integer>();
    private List<Integer> instListCorrect = new ArrayList<Integer>();
    /**
     * Text last written back to DataMemory; TESTBACK2 and TESTBACKINST2 compare the live text with
     * these to set the two saved flags.
     */
    private static String savedInstMemoryString = "";
    private static String savedValueMemoryString = "";
    private static boolean allSavedInstMemory = true;
    private static boolean allSavedValueMemory = true;

    /**
     * timeline and timeline2 drive the delayed data and instruction checks; timelineScroll drives
     * the delayed scroll to the top.
     */
    private Timeline timeline = new Timeline();
    private Timeline timeline2 = new Timeline();
    private Timeline timelineScroll = new Timeline();

    @FXML
    private Button buttonInst = new Button();
    @FXML
    private Button buttonMem = new Button();

    /**
     * Stops any running checks and treats everything as saved before the areas are filled.
     */
    public void initialize(){
        timeline.stop();
        timeline2.stop();
        allSavedInstMemory = true;
        allSavedValueMemory = true;
        // Must run before the snapshots below, because it writes the text; a snapshot taken
        // earlier would make the first check report the initial content as unsaved.
        setScrollPanels();
        // Paragraph 1 of each area starts with the highlightInst class before any check has run.
        codeAreaInst.setStyle(1,Collections.singleton("highlightInst"));
        codeAreaMem .setStyle(1,Collections.singleton("highlightInst"));
        setButtonsStyle();
        timelineScroll.stop();
        savedValueMemoryString = codeAreaMem.getText();
        savedInstMemoryString = codeAreaInst.getText();
        scrollTimelineStart();
    }

    public void setButtonsStyle(){
        // Passes the current dark mode flag back into the setter, re-applying the active mode
        // before the button styles are computed.
        style.setDarkModeON(style.isDarkModeON());
        buttonInst.setStyle(style.setUnactiveLabel2(10000,32));
        buttonMem.setStyle(style.setUnactiveLabel2(10000,32));
    }

    //returns true if both text areas have no unsaved changes
    public static boolean checkIfChangesWereMade(){
        // The flags change only when a check or a write-back runs, so an edit made less than 700
        // ms ago is not yet counted.
        if(allSavedValueMemory && allSavedInstMemory) return true;
        return false;
    }

    /**
     * The cycle count is indefinite, but highlightMem stops the timeline, so it fires once, 700 ms
     * after it starts. The key handler stops the old timeline and builds a new one on each press,
     * so fast typing postpones the check until 700 ms after the last key.
     */
    public void testTIMINGHIGHLIGHTING() {
        timeline = new Timeline(
                new KeyFrame(Duration.millis(700),
                        new EventHandler<ActionEvent>() {
                            @Override
                            public void handle(ActionEvent event) {
                                highlightMem();
                            }
                        }));
        timeline.setCycleCount(Timeline.INDEFINITE);
        timeline.play();
    }

    /**
     * Same single-shot delay as testTIMINGHIGHLIGHTING, but it runs the instruction check through
     * highlightMem2.
     */
    public void testTIMINGHIGHLIGHTING2() {
        timeline2 = new Timeline(
                new KeyFrame(Duration.millis(700),
                        new EventHandler<ActionEvent>() {
                            @Override
                            public void handle(ActionEvent event) {
                                highlightMem2();
                            }
                        }));
        timeline2.setCycleCount(Timeline.INDEFINITE);
        timeline2.play();
    }

    //highlights the data memory
    private void highlightMem() {
        // memList holds cell numbers, so dml is subtracted to get the paragraph. Example: dml 1024
        // and cell 1030 style paragraph 6. Blank lines are in neither list and keep their previous
        // style.
        int lengthOfInstDataMemory = dataMemory.getLengthOfInstructionData();
        TESTBACK2();
        for(int i : memList){
            codeAreaMem.setStyle(i - lengthOfInstDataMemory,Collections.singleton("highlightMem"));
        }
        for(int i : memListCorrect){
            codeAreaMem.setStyle(i - lengthOfInstDataMemory,Collections.singleton("highlightInst"));
        }
        timeline.stop();
    }

    /**
     * Instruction lines map one to one to paragraphs, so no offset is needed; invalid lines get
     * highlightMem and valid ones highlightInst.
     */
    private void highlightMem2() {
        TESTBACKINST2();
        for(int j : instList){
            codeAreaInst.setStyle(j,Collections.singleton("highlightMem"));
        }
        for(int j : instListCorrect){
            codeAreaInst.setStyle(j,Collections.singleton("highlightInst"));
        }
        timeline2.stop();
    }

    /**
     * The panes wrap the areas when the fields are created; setScrollPanels later attaches them to
     * the anchor panes.
     */
    VirtualizedScrollPane sp = new VirtualizedScrollPane(codeAreaInst);
    VirtualizedScrollPane spMem = new VirtualizedScrollPane(codeAreaMem);

    private void setScrollPanels(){
        anchorPaneInst.getChildren().add(sp); //Bind To Parent
        codeAreaInst.setWrapText(true);
        AnchorPane.setLeftAnchor(sp, 0.0);
        AnchorPane.setRightAnchor(sp, 0.0);
        AnchorPane.setBottomAnchor(sp, 0.0);
        AnchorPane.setTopAnchor(sp, 0.0);
        codeAreaMem.setWrapText(true);

        anchorPaneMem.getChildren().add(spMem); //Bind To Parent
        AnchorPane.setLeftAnchor(spMem, 0.0);
        AnchorPane.setRightAnchor(spMem, 0.0);
        AnchorPane.setBottomAnchor(spMem, 0.0);
        AnchorPane.setTopAnchor(spMem, 0.0);

        // A large negative scroll brings the instruction pane to the top whatever its length.
        sp.scrollYBy(-1000000);

        codeAreaInst.getStyleClass().add("codeAreaMem");
        codeAreaMem.getStyleClass().add("codeAreaMem");

        // Each area gets its own line-number graphic factory, drawn in front of every paragraph.
        codeAreaInst.setParagraphGraphicFactory(LineNumberFactory.get(codeAreaInst));
        codeAreaMem.setParagraphGraphicFactory(LineNumberFactory2.get(codeAreaMem));

        // Writes both areas before the key handlers exist, so the initial fill does not start a
        // check.
        TESTWRITING();
        TESTWRITINGINST();
        // Each key press restarts the delayed check for the area that received it.
        codeAreaMem.addEventHandler(KeyEvent.KEY_PRESSED,KE ->{
            timeline.stop();
            testTIMINGHIGHLIGHTING();
        });
        codeAreaInst.addEventHandler(KeyEvent.KEY_PRESSED,KE ->{
            timeline2.stop();
            testTIMINGHIGHLIGHTING2();
        });
    }

    /**
     * Fires once, 800 ms after start, because scrollAtTheBeginning stops it. It repeats the scroll
     * to the top that setScrollPanels made, this time for both panes.
     */
    public void scrollTimelineStart(){
        timelineScroll = new Timeline(
                new KeyFrame(Duration.millis(800),
                        new EventHandler<ActionEvent>() {
                            @Override
                            public void handle(ActionEvent event) {
                                scrollAtTheBeginning();
                            }
                        }));
        timelineScroll.setCycleCount(Timeline.INDEFINITE);
        timelineScroll.play();
    }
    public void scrollAtTheBeginning(){
        sp.scrollYBy(-1000000);
        spMem.scrollYBy(-1000000);
        timelineScroll.stop();
    }

    //writes text to codeAreaMem
    public void TESTWRITING(){
        codeAreaMem.clear();
        String str = new String();
        for (int i = dataMemory.getLengthOfInstructionData(); i < 2048; i++) {
            if (dataMemory.getIsFull().get(i)) {
                if(i == 2047) str = str.concat("" + diffSet.change(dataMemory.getCell().get(i)));
                else str = str.concat(diffSet.change(dataMemory.getCell().get(i))+"\n");
            }else {
                if(i == 2047) str = str.concat("");
                else str= str.concat("\n");
            }
        }
        codeAreaMem.replaceText(0,0,str);
    }

    /**
     * Line i - dml is written to cell i. Every cell is reset to 0 and empty first, so a missing,
     * blank or rejected line leaves that cell empty.
     */
    public void TESTBACK() {
        Object[] lines = codeAreaMem.getText().lines().toArray();
        int dml = dataMemory.getLengthOfInstructionData();
        for (int i = dml; i < 2048; i++) {
            dataMemory.getCell().set(i,0);
            dataMemory.getIsFull().set(i, false);
            String str = "";
            if (lines.length > i - dml) {
                str = String.valueOf(lines[i - dml]);
            }
            str = str.trim();
            // Accepts digits with an optional leading + or -, and spaces between the sign and the
            // digits. "- 12" becomes "-12"; "+-5" and "12a" do not match.
            if (str.matches("^(\\+?\\s*\\d+)$|^(-?\\s*\\d+)$")) {
                str = str.replaceAll("\\s+","");
                if (intValidator.isInteger(str)) {
                    // The stored value is diffSet.change of the parsed number, the same transform
                    // TESTWRITING applies when showing it.
                    dataMemory.getCell().set(i,diffSet.change(Integer.valueOf(str)));
                    dataMemory.getIsFull().set(i,true);
                }
            }
        }
        // The snapshot is refreshed only after all cells are rewritten, so the next TESTBACK2
        // reports the area as saved until it is edited.
        savedValueMemoryString = codeAreaMem.getText();
        allSavedValueMemory = true;
        mcDataMemory.fillLabels();
    }
    /**
     * Uses the same rules as TESTBACK but only sorts lines. A matching line that isInteger accepts
     * is valid; a matching line it rejects is invalid; a non-matching line with any non-whitespace
     * is invalid. A blank line goes in neither list.
     */
    public void TESTBACK2() {
        Object[] lines = codeAreaMem.getText().lines().toArray();
        int dml = dataMemory.getLengthOfInstructionData();
        memList.clear(); memListCorrect.clear();
        for (int i = dml; i < 2048; i++) {
            String str = "";
            if (lines.length > i - dml) {
                str = String.valueOf(lines[i - dml]);
            }
            String strOrigin = str;
            str = str.trim();
            if (str.matches("^(\\+?\\s*\\d+)$|^(-?\\s*\\d+)$")) {
                str = str.replaceAll("\\s+","");
                if (intValidator.isInteger(str)) {
                    memListCorrect.add(i);
                } else {
                    memList.add(i);
                }
            }
            else if(!strOrigin.replaceAll("\\s+","").equals("")){
                memList.add(i);
            }
        }
        // The saved flag is true only while the text equals the snapshot character for character.
        if(savedValueMemoryString.equals(codeAreaMem.getText())) allSavedValueMemory = true;
        else allSavedValueMemory = false;
    }

    //writes instructions to codeAreaInst
    public void TESTWRITINGINST(){
        String str = new String();
        int dml = dataMemory.getLengthOfInstructionData();
        for (int i = 0; i < dml; i++) {
            str = str.concat(writeALine(i));
        }
        codeAreaInst.replaceText(0,0,str);
    }

    //creates instructions from codeAreaInst
    public void TESTBACKINST() {
        GenerateInstructions generateInstructions = new GenerateInstructions();
        Object[] lines = codeAreaInst.getText().lines().toArray();
        int dml = dataMemory.getLengthOfInstructionData();
        for (int i = 0; i < dml; i++) {
            dataMemory.getCell().set(i,0);
            dataMemory.getIsFull().set(i, false);
            String str = "";
            if (lines.length > i) {
                str = String.valueOf(lines[i]);
            }
            if(!str.replaceAll("\\s+","").equals("")){
                String[] arr = str.trim().split("\\s+",2);
                String instName = arr[0];
                instName = instName.toUpperCase();
                String instValue = "";
                if(arr.length > 1){
                    instValue = arr[1];
                }
                Instruction instruction = new Instruction();
                int instIndex = -1;
                int j = 0;
                // Neither loop breaks, so the last match wins. The custom list is searched second,
                // so a custom name overrides a built-in one. Custom entry j gets index n + j,
                // where n is the number of built-in instructions.
                for(j =0;j<generateInstructions.getListOfInstructions().size();j++){
                    if(instName.equals(generateInstructions.getListOfInstructions().get(j).getName())) {
                        instruction = generateInstructions.getListOfInstructions().get(j);
                        instIndex = j;
                    }
                }
                for(j =0;j<generateInstructions.getListOfCustomerMadeInst().size();j++){
                    if(instName.equals(generateInstructions.getListOfCustomerMadeInst().get(j).getName())) {
                        instruction = generateInstructions.getListOfCustomerMadeInst().get(j);
                        instIndex = j + generateInstructions.getListOfInstructions().size();
                    }
                }
                instValue = instValue.trim();
                // Operand modes: -2 unrecognised, -1 none, 0 plain number, 1 "[n]", 2 "[mem n]".
                int operandMode = -2; //-2 -> operand not recognised
                int operandValue = 0;
                if(instValue.equals("")) operandMode = -1; // -1 -> no number following the instruction
                if(intValidator.isInteger(instValue)){ //operand mode 0
                    operandValue = Integer.valueOf(instValue);
                    operandMode = 0;
                }
                else if(instValue.length()>1 && (instValue.substring(0,1).equals("+")|| instValue.substring(0,1).equals("-"))) {
                    String afterPorM = instValue.substring(1).trim();
                    if(intValidator.isInteger(afterPorM) && !afterPorM.substring(0,1).equals("-") && !afterPorM.substring(0,1).equals("+")){
                        operandValue = Integer.valueOf(instValue.substring(0,1) + afterPorM);
                        operandMode = 0;
                    }
                }
                if(instValue.length() > 0 && instValue.charAt(0) == '[' && instValue.charAt(instValue.length()-1) == ']' && instValue.replaceAll("\\s+","").length() > 2){
                    String insideString = instValue.substring(1,instValue.length()-1).trim();
                    if(insideString.startsWith("mem")){
                        // The length test requires something between "mem" and the number. "mem
                        // 12" (length 6 > 2 + 3) is accepted; "mem12" (5 > 5 fails) is not. "mem"
                        // must be lowercase.
                        if(intValidator.isInteger(insideString.substring(3).trim()) && insideString.length() > insideString.substring(3).trim().length() + 3){
                            operandValue = Integer.valueOf(insideString.substring(3).trim());
                            operandMode = 2;
                        }
                    }
                    if(intValidator.isInteger(insideString)){
                        operandValue = Integer.valueOf(insideString);
                        operandMode = 1;
                    }
                }
                boolean isValid = true;
                // With no operand, a line is invalid if the instruction allows one, except indexes
                // 15 and 16.
                if(operandMode == -1){
                    if(instruction.isAddAllowed()) isValid = false;
                    if(instIndex == 15 || instIndex == 16) isValid = true; //instructions 15 and 16 take no number following
                }
                if(operandMode == 0){
                    if(!instruction.isMode1()) isValid = false;
                    if(operandValue > 8388607 || operandValue < -8388607) isValid = false;
                    if(!instruction.isAddAllowed()) isValid = false;
                    // Jump targets must be instruction cells, 0 to dml - 1; data operands in modes
                    // 1 and 2 must lie in dml to 2047.
                    if(instIndex == 12 || instIndex == 13 || instIndex == 14 || instIndex == 20 || instIndex == 21){ //jumps
                        if(operandValue < 0 || operandValue > dml-1) isValid = false;
                    }
                    if(instIndex == 15 || instIndex == 16) isValid = false; //instructions 15 and 16 can't have a number following
                }
                if(operandMode == 1){
                    if(!instruction.isMode2()) isValid = false;
                    if(operandValue > 2047 || operandValue < dml) isValid = false;
                }
                if(operandMode == 2){
                    if(!instruction.isMode3()) isValid = false;
                    if(operandValue > 2047 || operandValue < dml) isValid = false;
                }
                // A rejected line leaves the cell as reset above: 0 and not full.
                if(operandMode == -2 || instIndex == -1 || !isValid){
                    dataMemory.getCell().set(i,0);
                    dataMemory.getIsFull().set(i, false);
                }
                else{
                    // Packing: the mode sits in bits 6 and 7 and the value from bit 8 up. The
                    // index is added to the low six bits, so it stays apart from the mode only
                    // while below 64. Example: value 5, mode 1, index 3 gives ((5 << 2) + 1) << 6
                    // + 3 = 1347. A missing operand is stored as mode 0 with value
                    // diffSet.change(0).
                    int newValue = diffSet.change(operandValue);
                    if(operandMode == -1) operandMode = 0;
                    int finalInstruction = newValue << 2;
                    finalInstruction = finalInstruction + operandMode;
                    finalInstruction = finalInstruction << 6;
                    finalInstruction = finalInstruction + instIndex;
                    dataMemory.getCell().set(i,finalInstruction);
                    dataMemory.getIsFull().set(i, true);
                }
            }
        }
        // After this write-back, the next TESTBACKINST2 reports the area as saved until it is
        // edited again.
        savedInstMemoryString = codeAreaInst.getText();
        allSavedInstMemory = true;
        mcDataMemory.fillLabels();
    }

    //highlights instruction memory
    public void TESTBACKINST2() {
        // Applies exactly the parsing and validity rules of TESTBACKINST, but only records each
        // non-blank line in instList or instListCorrect; DataMemory is left unchanged.
        GenerateInstructions generateInstructions = new GenerateInstructions();
        Object[] lines = codeAreaInst.getText().lines().toArray();
        int dml = dataMemory.getLengthOfInstructionData();
        instList.clear(); instListCorrect.clear();
        for (int i = 0; i < dml; i++) {
            String str = "";
            if (lines.length > i) {
                str = String.valueOf(lines[i]);
            }
            String strOrigin = str;
            if(!str.replaceAll("\\s+","").equals("")){
                String[] arr = str.trim().split("\\s+",2);
                String instName = arr[0];
                instName = instName.toUpperCase();
                String instValue = "";
                if(arr.length > 1){
                    instValue = arr[1];
                }
                Instruction instruction = new Instruction();
                int instIndex = -1;
                int j = 0;
                for(j =0;j<generateInstructions.getListOfInstructions().size();j++){
                    if(instName.equals(generateInstructions.getListOfInstructions().get(j).getName())) {
                        instruction = generateInstructions.getListOfInstructions().get(j);
                        instIndex = j;
                    }
                }
                for(j =0;j<generateInstructions.getListOfCustomerMadeInst().size();j++){
                    if(instName.equals(generateInstructions.getListOfCustomerMadeInst().get(j).getName())) {
                        instruction = generateInstructions.getListOfCustomerMadeInst().get(j);
                        instIndex = j + generateInstructions.getListOfInstructions().size();
                    }
                }
                instValue = instValue.trim();
                int operandMode = -2; //-2 -> operand not recognised
                int operandValue = 0;
                if(instValue.equals("")) operandMode = -1; // -1 -> no number following the instruction
                if(intValidator.isInteger(instValue)){ //operand mode 0
                    operandValue = Integer.valueOf(instValue);
                    operandMode = 0;
                }
                else if(instValue.length()>1 && (instValue.substring(0,1).equals("+")|| instValue.substring(0,1).equals("-"))) {
                    String afterPorM = instValue.substring(1).trim();
                    if(intValidator.isInteger(afterPorM) && !afterPorM.substring(0,1).equals("-") && !afterPorM.substring(0,1).equals("+")){
                        operandValue = Integer.valueOf(instValue.substring(0,1) + afterPorM);
                        operandMode = 0;
                    }
                }
                if(instValue.length() > 0 && instValue.charAt(0) == '[' && instValue.charAt(instValue.length()-1) == ']' && instValue.replaceAll("\\s+","").length() > 2){
                    String insideString = instValue.substring(1,instValue.length()-1).trim();
                    if(insideString.startsWith("mem")){
                        if(intValidator.isInteger(insideString.substring(3).trim()) && insideString.length() > insideString.substring(3).trim().length() + 3){
                            operandValue = Integer.valueOf(insideString.substring(3).trim());
                            operandMode = 2;
                        }
                    }
                    if(intValidator.isInteger(insideString)){
                        operandValue = Integer.valueOf(insideString);
                        operandMode = 1;
                    }
                }
                boolean isValid = true;
                if(operandMode == -1){
                    if(instruction.isAddAllowed()) isValid = false;
                    if(instIndex == 15 || instIndex == 16) isValid = true;
                }
                if(operandMode == 0){
                    if(!instruction.isMode1()) isValid = false;
                    if(operandValue > 8388607 || operandValue < -8388607) isValid = false;
                    if(!instruction.isAddAllowed()) isValid = false;
                    if(instIndex == 12 || instIndex == 13 || instIndex == 14 || instIndex == 20 || instIndex == 21){ //jumps
                        if(operandValue < 0 || operandValue > dml-1) isValid = false;
                    }
                    if(instIndex == 15 || instIndex == 16) isValid = false; //instructions 15 and 16 can't have a number following
                }
                if(operandMode == 1){
                    if(!instruction.isMode2()) isValid = false;
                    if(operandValue > 2047 || operandValue < dml) isValid = false;
                }
                if(operandMode == 2){
                    if(!instruction.isMode3()) isValid = false;
                    if(operandValue > 2047 || operandValue < dml) isValid = false;
                }
                // Unknown name, unrecognised operand or a failed range or mode check all mark the
                // line invalid.
                if(operandMode == -2 || instIndex == -1 || !isValid){
                    instList.add(i);
                }
                else{
                    instListCorrect.add(i);
                }
            }
        }
        // The saved flag is true only while the text equals the snapshot.
        if(savedInstMemoryString.equals(codeAreaInst.getText())) allSavedInstMemory = true;
        else allSavedInstMemory = false;
    }

    //creates string to write in codeAreaInst
    public String writeALine(int i){
        // Decodes cell i into its line text using the mode, value and instruction number from
        // dataMemory. The value passes through diffSet.change before display.
        GenerateInstructions generateInstructions = new GenerateInstructions();
        if (dataMemory.getIsFull().get(i)) {
            int j = 0;
            int indexInCustomerArray = -1;
            int instructionAddMode = dataMemory.getAddMode(i);
            int instructionValue = diffSet.change(dataMemory.getRealValue(i));
            int instructionNumber = dataMemory.getNumberOfInstruction(i);
            // Custom instructions are matched by their own instruction number, and the first match
            // is taken.
            for(j = 0; j< generateInstructions.getListOfCustomerMadeInst().size(); j++){
                if(instructionNumber == generateInstructions.getListOfCustomerMadeInst().get(j).getInstructionNumber()){
                    indexInCustomerArray = j;
                    break;
                }
            }
            String buttonString = "";
            // A number past the built-in list with no custom match cannot be named: the cell is
            // cleared and the line shows a dashed placeholder.
            if(indexInCustomerArray == -1 && instructionNumber >= generateInstructions.getListOfInstructions().size()) {
                dataMemory.getCell().set(i,0);
                dataMemory.getIsFull().set(i, false);
                buttonString = "----------";
            }
            else {
                if(instructionNumber >= generateInstructions.getListOfInstructions().size()){
                    buttonString = generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).getName();
                }
                else buttonString = generateInstructions.getListOfInstructions().get(instructionNumber).getName();
                if (indexInCustomerArray == -1) {
                    // Operands are printed only for instructions that allow one, in the same " n",
                    // " [n]" and " [mem n]" forms that TESTBACKINST parses, so written text reads
                    // back to the same cell.
                    if (generateInstructions.getListOfInstructions().get(instructionNumber).isAddAllowed()) {
                        if (instructionAddMode == 0) buttonString = buttonString + " " + instructionValue;
                        if (instructionAddMode == 1) buttonString = buttonString + " [" + instructionValue + "]";
                        if (instructionAddMode == 2) buttonString = buttonString + " [mem " + instructionValue + "]";
                    }
                } else {
                    if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isAddAllowed()) {
                        if (instructionAddMode == 0) buttonString = buttonString + " " + instructionValue;
                        if (instructionAddMode == 1) buttonString = buttonString + " [" + instructionValue + "]";
                        if (instructionAddMode == 2) buttonString = buttonString + " [mem " + instructionValue + "]";
                    }
                }
            }
            // Instructions 15 and 16 refuse a plain number when parsed, so a stored mode 0 operand
            // is dropped and only the name is kept.
            if((instructionNumber == 15 || instructionNumber == 16)&&instructionAddMode == 0){
                String []arr = buttonString.trim().split("\\s+",2);
                buttonString = arr[0].trim();
            }
            // The last instruction cell gets no newline, matching TESTWRITING, so the area has
            // exactly dml lines; an empty cell gives an empty line.
            if(i == dataMemory.getLengthOfInstructionData()-1) return buttonString;
            return buttonString + "\n";
        }
        if(i == dataMemory.getLengthOfInstructionData()-1) return "";
        return "\n";
    }
}
