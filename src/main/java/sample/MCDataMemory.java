/*
 * Drives the memory view of 2048 cells, whose labels carry a 7-character index prefix followed by
 * content, split into an instruction column (vBox1) and a value column (vBox2) at DataMemory's
 * instruction-data length. Three DataMemory lists indexed by cell (value, full flag, breakpoint)
 * back the labels, and SimulationData holds one active instruction index and one active value
 * index. Clicks, menu actions and moves change these lists and indices, then restyle or retext the
 * affected labels, and fillLabels rebuilds every label's text from the lists. initializeLabels
 * must run first, since it creates the labels and fills the lists that every other method indexes
 * into.
 */
package sample;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextFormatter;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;

import sample.popularmodel.DifferentSet;
import sample.popularmodel.IntValidator;
import sample.simulation.SimulationData;

public class MCDataMemory {

    private MCView mcView = MCView.getmcView();

    @FXML
    private VBox vBox1 = mcView.getvBox1();

    @FXML
    private VBox vBox2 = mcView.getvBox2();

    private Label[] lbls = mcView.getLbls();

    @FXML
    private static TextArea textAreaValue = new TextArea();

    @FXML
    private static TextArea textAreaInst = new TextArea();

    private DataMemory dataMemory = new DataMemory();
    private SimulationData simulationData = SimulationData.getSimulationData();
    private DifferentSet diffSet = new DifferentSet();
    private Style style = new Style();
    private IntValidator intValidator = new IntValidator();
    private final int EMPTYCELL = Integer.MIN_VALUE;

    /**
     * The count starts at one line and rises by one for each added change that contains a newline;
     * once it passes 10, added text is replaced with nothing. Removals never lower the count, and
     * a paste holding several newlines counts once.
     */
    private static <T> TextFormatter<T> createTextFormatter() {
        IntegerProperty lines = new SimpleIntegerProperty(1);

        return new TextFormatter<>(change -> {
            if (change.isAdded()) {
                if (change.getText().indexOf('\n') > -1)
                    lines.set(lines.get() + 1);

                if (lines.get() > 10) // no more text after 10 lines
                    change.setText("");
            }

            return change;
        });
    }

    public void setActiveLabel(int index) {
        lbls[index].setStyle(style.setActiveLabel());
    }

    /**
     * Deactivating falls back to the breakpoint style when the cell has one, so a breakpoint stays
     * visible after the highlight moves away.
     */
    public void setUnactiveLabel(int index) {
        //if cell has breakpoint
        if (dataMemory.getCellBreakPoint().get(index))
            lbls[index].setStyle(style.setBreakPointLabel());
        else
            lbls[index].setStyle(style.setUnactiveLabel());
    }

    public void setBreakPointLabel(int index){
        // Active highlighting wins: an active instruction or value cell keeps its active style and
        // only picks up the breakpoint style when it is later deactivated.
        if(simulationData.getInstructionActive()!=index && simulationData.getValueActive()!=index)
            setUnactiveLabel(index);
    }

    public void reallySetActiveInstructionLabel(int newActive) {
        // The old index must be read and unstyled before the new one is stored, or the previous
        // cell would keep its active style.
        int oldActive = simulationData.getInstructionActive();

        setUnactiveLabel(oldActive);

        simulationData.setInstructionActive(newActive);
        setActiveLabel(newActive);
    }

    public void reallySetActiveValueLabel(int newActive) {
        // Same order as the instruction variant, applied to the value column's active index.
        int oldActive = simulationData.getValueActive();

        setUnactiveLabel(oldActive);

        simulationData.setValueActive(newActive);
        setActiveLabel(newActive);
    }
    public void setCellText(int cellIndex, String text) {
        // The first 7 characters are the padded index, e.g. label 42 reads "42     ----------", so
        // only the text after them is replaced.
        lbls[cellIndex].setText(lbls[cellIndex].getText().substring(0, 7) + text);
        //this is used if led diods are opened to see live updates in the cell labels
        if (LedDiods.wasOpened && cellIndex == LedDiods.cellNumber) {
            LedDiods ledDiods = LedDiods.getLedDiods();
            ledDiods.setLabelCell();
        }
    }

    public void initializeLabels() {
        Style style = new Style();
        for (int i = 0; i < lbls.length; i++) {
            // Padding keeps the prefix 7 characters wide for indices up to 9999: one digit plus
            // six spaces, two plus five, three plus four, four plus three.
            if (i < 10)
                lbls[i] = new Label(i + "      ----------");
            if (i >= 10 && i < 100)
                lbls[i] = new Label(i + "     ----------");
            if (i >= 100 && i < 1000)
                lbls[i] = new Label(i + "    ----------");
            if (i >= 1000)
                lbls[i] = new Label(i + "   ----------");

            //makes pop up for selecting instruction when hitting button

            int finalI = i;

            // The anonymous handler needs an effectively final copy of i, so each label reports
            // its own index through finalI.
            lbls[i].setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent e) {
                    addInstructionIntoMemoryCellLabel(finalI);
                }
            });

            lbls[i].setStyle(style.setUnactiveLabel());

            //add left and right coloumn
            if (i < dataMemory.getLengthOfInstructionData())
                vBox1.getChildren().add(lbls[i]);
            else
                vBox2.getChildren().add(lbls[i]);

        }


        //3 lists: cell values, cell is full flags and breakpoints
        for (int i = 0; i < 2048; i++) {
            // The three lists are appended to rather than set, so here they gain 2048 entries
            // each; every later get or set by cell index relies on this.
            dataMemory.getCell().add(0);
            dataMemory.getIsFull().add(false);
            dataMemory.getCellBreakPoint().add(false);
        }

    }

    public void deleteInstructionFromMenu() {
        // The active instruction cell's value, full flag and breakpoint are reset, and a separate
        // MCDataMemory rewrites its label content to dashes.
        MCDataMemory mcDataMemory = new MCDataMemory();

        int actI = simulationData.getInstructionActive();
        dataMemory.getCell().set(actI, 0);
        dataMemory.getIsFull().set(actI, false);

        dataMemory.getCellBreakPoint().set(actI, false);

        mcDataMemory.setCellText(actI, "----------");
    }

    public void deleteDataFromMenu() {
        MCDataMemory mcDataMemory = new MCDataMemory();

        // Same reset as deleteInstructionFromMenu, applied to the active value cell.
        int actI = simulationData.getValueActive();

        dataMemory.getCell().set(actI, 0);
        dataMemory.getIsFull().set(actI, false);

        dataMemory.getCellBreakPoint().set(actI, false);

        mcDataMemory.setCellText(actI, "----------");
    }

    //clicking the active label opens adding into the cell, otherwise the label becomes active
    public void addInstructionIntoMemoryCellLabel(int i) {

        SimulationData simulationData = SimulationData.getSimulationData();

        GenerateInstructions generateInstructions = new GenerateInstructions();
        MCWindows mcWindows = MCWindows.getMcWindows();
        // The first click on a cell makes it active in its column. A click on the already active
        // cell stores its index in GenerateInstructions and opens the instruction or value entry
        // window, chosen by which side of the instruction-data length the index lies on.
        if (i < dataMemory.getLengthOfInstructionData())
            if (simulationData.getInstructionActive() == i) {
                generateInstructions.setNumberOfButton(i);
                mcWindows.addInstructionIntoMemoryCell();
            } else {
                setUnactiveLabel(simulationData.getInstructionActive());
                simulationData.setInstructionActive(i);
                setActiveLabel(simulationData.getInstructionActive());
            }

        else if (simulationData.getValueActive() == i) {
            generateInstructions.setNumberOfButton(i);
            mcWindows.addValueIntoMemoryCell();
        } else {
            setUnactiveLabel(simulationData.getValueActive());
            simulationData.setValueActive(i);
            setActiveLabel(simulationData.getValueActive());
        }
    }

    public void setSizeOfInstData() {
        // Clears both columns and re-adds every label so that the split follows the current
        // instruction-data length; the label objects are reused.
        vBox1.getChildren().clear();
        vBox2.getChildren().clear();

        for (int i = 0; i < lbls.length; i++) {
            //add left and right coloumn
            if (i < dataMemory.getLengthOfInstructionData())
                vBox1.getChildren().add(lbls[i]);
            else
                vBox2.getChildren().add(lbls[i]);
        }
    }

    //change instructions data size
    public void changeInstructionMemorySize(int newSize) {
        DataMemory dataMemory = new DataMemory();
        CheckValidity checkValidity = new CheckValidity();

        // Nothing changes when checkValidity rejects the size; otherwise the new length is stored
        // before the columns are rebuilt against it.
        if (checkValidity.checkIfPossibleSizeChange(newSize)) {
            dataMemory.setLengthOfInstructionData(newSize);
            vBox1.getChildren().clear();
            vBox2.getChildren().clear();

            for (int i = 0; i < lbls.length; i++) {
                //add left and right coloumn
                if (i < dataMemory.getLengthOfInstructionData())
                    vBox1.getChildren().add(lbls[i]);
                else
                    vBox2.getChildren().add(lbls[i]);
            }
        }
    }

    //move active cell up and down in each coloumn
    public void moveInstructionUP() {
        int index = simulationData.getInstructionActive();
        // Index 0 is the top of the instruction column, so no move up is made from there.
        if (index > 0)
            moveButtonStyle(index, -1, true);
    }


    public void moveInstructionDOWN() {
        int index = simulationData.getInstructionActive();
        // The instruction column ends at length-1; the value column runs from length to 2047,
        // which moveDataUP and moveDataDOWN keep within.
        if (index < dataMemory.getLengthOfInstructionData() - 1)
            moveButtonStyle(index, 1, true);
    }

    public void moveDataUP() {
        int index = simulationData.getValueActive();
        if (index > dataMemory.getLengthOfInstructionData())
            moveButtonStyle(index, -1, false);
    }

    public void moveDataDOWN() {
        int index = simulationData.getValueActive();
        if (index < 2047)
            moveButtonStyle(index, 1, false);
    }

    /**
     * Swaps the cell at index with its neighbour at index+pmOne (pmOne is -1 or 1): label content,
     * values, full flags and breakpoints change places while each label keeps its index prefix.
     * Example: moving active instruction 5 up gives label 4 the old content of 5 and label 5 that
     * of 4, and cell 4 becomes active, so the content travels with the highlight.
     */
    private void moveButtonStyle(int index, int pmOne, boolean isInst) {

        //Instruction name and cell label changed
        String sOld = lbls[index].getText();
        String sNew = lbls[index + pmOne].getText();

        lbls[index + pmOne].setText(sNew.substring(0, 7) + sOld.substring(7));
        lbls[index].setText(sOld.substring(0, 7) + sNew.substring(7));

        //swap cell values, full flags and breakpoints between index and index+pmOne

        //instruction number changed
        int oldInt = dataMemory.getCell().get(index);
        int newInt = dataMemory.getCell().get(index + pmOne);

        dataMemory.getCell().set(index, newInt);
        dataMemory.getCell().set(index + pmOne, oldInt);

        //is cell full changed
        boolean oldFull = dataMemory.getIsFull().get(index);
        boolean newFull = dataMemory.getIsFull().get(index + pmOne);

        dataMemory.getIsFull().set(index, newFull);
        dataMemory.getIsFull().set(index + pmOne, oldFull);

        //break point changed
        boolean oldBreak = dataMemory.getCellBreakPoint().get(index);
        boolean newBreak = dataMemory.getCellBreakPoint().get(index + pmOne);

        dataMemory.getCellBreakPoint().set(index, newBreak);
        dataMemory.getCellBreakPoint().set(index + pmOne, oldBreak);

        //moved cell becomes active
        lbls[index + pmOne].setStyle(style.setActiveLabel());

        //setUnActiveLabel with StyleBreakPoint inside
        if (dataMemory.getCellBreakPoint().get(index))
            lbls[index].setStyle(style.setBreakPointLabel());
        else
            lbls[index].setStyle(style.setUnactiveLabel());


        //set saved active value/instruction index of where we are now
        if (isInst)
            simulationData.setInstructionActive(index + pmOne);
        else
            simulationData.setValueActive(index + pmOne);
    }

    //add values into labels
    public void fillLabels() {
        DataMemory dataMemory = new DataMemory();
        GenerateInstructions generateInstructions = new GenerateInstructions();

        int i = 0;
        // Walks all 2048 cells: full instruction-column cells are decoded into a name plus
        // operand, full value cells show their value through change, and empty cells show dashes.
        for (i = 0; i < 2048; i++) {
            //if cell is full
            if (dataMemory.getIsFull().get(i)) {
                //cell is in instructions data
                if (i < dataMemory.getLengthOfInstructionData()) {
                    int j = 0;

                    // Stays -1 unless the instruction number matches an entry in the customer-made
                    // list.
                    int indexInCustomerArray = -1;

                    // Add mode, operand and instruction number are all read from cell i through
                    // DataMemory; the operand is passed through change before display.
                    int instructionAddMode = dataMemory.getAddMode(i);
                    int instructionValue = diffSet.change(dataMemory.getRealValue(i));
                    int instructionNumber = dataMemory.getNumberOfInstruction(i);

                    for (j = 0; j < generateInstructions.getListOfCustomerMadeInst().size(); j++) {
                        if (instructionNumber == generateInstructions.getListOfCustomerMadeInst().get(j).getInstructionNumber()) {
                            indexInCustomerArray = j;
                            break;

                        }
                    }

                    // A number at or past the built-in list's size that matches no customer-made
                    // entry is treated as a deleted instruction; that cell is emptied in the lists
                    // and shown as dashes.
                    String buttonString = "";

                    //if there's no such cell in customer-made array plus not a default list.length array => deleted instruction is involved in instructon data
                    if (indexInCustomerArray == -1 && instructionNumber >= generateInstructions.getListOfInstructions().size()) {

                        //if there's deleted instructon, add empty cell button
                        dataMemory.getCell().set(i, 0);
                        dataMemory.getIsFull().set(i, false);

                        buttonString = "----------";

                    } else {
                        //instruction isn't deleted
                        if (instructionNumber >= generateInstructions.getListOfInstructions().size())
                            buttonString = generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).getName();
                        else
                            buttonString = generateInstructions.getListOfInstructions().get(instructionNumber).getName();

                        //default list is the one that was used
                        if (indexInCustomerArray == -1) {
                            // The name is picked by the number's range, but whether an operand is
                            // shown comes from the built-in entry only when no customer-made entry
                            // matched.
                            if (generateInstructions.getListOfInstructions().get(instructionNumber).isAddAllowed()) {
                                //concat button text with actual addr value and mode
                                if (instructionAddMode == 0)
                                    buttonString += " " + instructionValue;

                                // Operand format by mode, with operand 7: mode 0 appends " 7",
                                // mode 1 " [7]", mode 2 " [mem 7]"; any other mode appends
                                // nothing.
                                if (instructionAddMode == 1)
                                    buttonString += " [" + instructionValue + "]";

                                if (instructionAddMode == 2)
                                    buttonString += " [mem " + instructionValue + "]";
                            }
                        }
                        //customer made is used
                        else if (generateInstructions.getListOfCustomerMadeInst().get(indexInCustomerArray).isAddAllowed()) {
                            // Same formatting, allowed by the matched customer-made entry, which
                            // decides the operand even when the name came from the built-in list.
                            if (instructionAddMode == 0)
                                buttonString += " " + instructionValue;

                            if (instructionAddMode == 1)
                                buttonString += " [" + instructionValue + "]";

                            if (instructionAddMode == 2)
                                buttonString += " [mem " + instructionValue + "]";
                        }
                    }

                    //instructions 15 and 16 in mode 0 show only their name
                    if ((instructionNumber == 15 || instructionNumber == 16) && instructionAddMode == 0) {
                        // Splits at the first run of whitespace and keeps the first token, so
                        // "NAME 7" becomes "NAME".
                        String[] arr = buttonString.trim().split("\\s+", 2);
                        buttonString = arr[0].trim();
                    }

                    //set cell with instruction label
                    setCellText(i, buttonString);

                } else {
                    //values data shows the value of the cell
                    setCellText(i, "" + diffSet.change(dataMemory.getCell().get(i)));
                }

            } else {
                //cell is not full, is set to default
                setCellText(i, "----------");
            }

        }
    }

    public void styleBreakPoints() {
        // The base style is set first and the active style on top, so an active cell hides its
        // breakpoint style until it is deactivated.
        for (int i = 0; i < 2048; i++) {
            if (dataMemory.getCellBreakPoint().get(i))
                lbls[i].setStyle(style.setBreakPointLabel());
            else
                lbls[i].setStyle(style.setUnactiveLabel());

            //set active styles
            if (i == simulationData.getValueActive() || i == simulationData.getInstructionActive())
                lbls[i].setStyle(style.setActiveLabel());

        }
    }

    public void clearLabels() {
        // Resets all three lists and every label's content after the index prefix; styles and
        // active indices are left as they are.
        for (int i = 0; i < 2048; i++) {
            dataMemory.getCell().set(i, 0);
            dataMemory.getIsFull().set(i, false);
            dataMemory.getCellBreakPoint().set(i, false);
            lbls[i].setText(lbls[i].getText().substring(0, 7) + "----------");
        }
    }

    public void addCurrentBreakpoint(){
        // This cell is the active instruction, so setBreakPointLabel leaves its active style in
        // place; the breakpoint style appears once setUnactiveLabel runs on it.
        int activeInstCell = simulationData.getInstructionActive();
        dataMemory.getCellBreakPoint().set(activeInstCell, true);
        setBreakPointLabel(activeInstCell);
    }
    public void deleteCurrentBreakPoint(){
        // Likewise, the removal only shows after the cell stops being active.
        int activeInstCell = simulationData.getInstructionActive();
        dataMemory.getCellBreakPoint().set(activeInstCell, false);
        setBreakPointLabel(activeInstCell);
    }

    public void clearBreakPoints(){
        for (int i = 0; i < 2048; i++) {
            // After each flag is cleared, fillLabels and styleBreakPoints redraw all labels from
            // the lists, so texts and styles match the cleared breakpoints.
            dataMemory.getCellBreakPoint().set(i, false);

            fillLabels();

            styleBreakPoints();
        }
    }
 }
