/*
 * Shows the micro-instructions of the current stretch of the simulation as a column of labels in
 * the decoder box, and highlights the one being executed. setAtTheBeginningOfTheSimulation builds
 * the first column and highlights its top row. listDown and listUP then move the highlight one
 * row, first rebuilding the column when the neighbouring cell's micro-instruction index is 5 or 0.
 * Both then scroll the pane so the highlighted row stays visible. The highlighted row is kept in a
 * static field, so every MCDecoder instance shares it.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

import sample.simulation.MicroInstruction;
import sample.simulation.SimulationMemory;
import sample.simulation.StepObject;

/**
 * Trieda, ktora oznacuje prave vykonavanu mikroinstrukciu
 */
public class MCDecoder {


    /**
     * Position of the highlighted label in vBoxDecoder. The rebuild methods set it to -1 so that
     * the next step lands on a real row.
     */
    private static int index = 0;


    /**
     * Source of the micro-instruction cells and of the current cell index that every rebuild and
     * step reads.
     */
    private SimulationMemory simulationMemory = new SimulationMemory();

    private MicroInstruction microInstruction = new MicroInstruction();

    private Style style = new Style();

    private MCView mcView = MCView.getmcView();

    @FXML
    private VBox vBoxDecoder = mcView.getvBoxDecoder();

    public int getIndex() {
        return index;
    }

    /**
     * The rebuild has to run before the step: addNewChildren may reset index to -1, and
     * oneStepDown then raises it to 0, the new top row.
     */
    public void listDown() {

        addNewChildren();
        oneStepDown();
        scrolling(index, vBoxDecoder.getChildren().size());

    }

    public void listUP() {

        // The backward rebuild leaves index one past the last row, and oneStepUp's decrement then
        // lands on that last row.
        addNewChildrenUp();
        oneStepUp();
        scrolling(index, vBoxDecoder.getChildren().size());

    }

    public void setAtTheBeginningOfTheSimulation() {

        int currentIndex = simulationMemory.getCurrentIndex();
        int microInstructionNumber;
        vBoxDecoder.getChildren().clear();
        int size = simulationMemory.getMicroICell().size();
        String labelText;
        Label label;
        // Starts at the cell after the current one and adds one unhighlighted label per cell.
        for (int i = currentIndex + 1; i < size; i++) {
            microInstructionNumber = simulationMemory.getMicroICell().get(i).getMicroInstruction();
            labelText = microInstruction.writeTheMicroInstruction(microInstructionNumber);
            label = new Label(labelText);
            label.setStyle(style.setUnactiveLabel());
            vBoxDecoder.getChildren().add(label);

            // The cell whose index is 4 still gets its label before the loop stops, so it is the
            // last row.
            if (simulationMemory.getMicroICell().get(i).getMicroInstructionIndex() == 4) {
                break;
            }
        }

        index = 0;
        // Needs at least one label, because get(0) on an empty box would fail.
        vBoxDecoder.getChildren().get(index).setStyle(style.setActiveLabel());

    }


    private void oneStepUp() {

        --index;

        // Looks two cells past the current one, as addNewChildrenUp does. When that cell's index
        // is 5 or 0, the column was just rebuilt and index + 1 lies past the last row, so
        // unstyling it is skipped.
        int nextNextMicroInstIndex = simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex() + 2).getMicroInstructionIndex();

        if(!(nextNextMicroInstIndex == 5 || nextNextMicroInstIndex == 0)) {
            vBoxDecoder.getChildren().get(index + 1).setStyle(style.setUnactiveLabel());
        }

        vBoxDecoder.getChildren().get(index).setStyle(style.setActiveLabel());

    }

    private void oneStepDown() {

        ++index;

        // Right after a rebuild, index is 0 and there is no row above it to unstyle.
        if (index > 0) {
            vBoxDecoder.getChildren().get(index - 1).setStyle(style.setUnactiveLabel());
        }

        vBoxDecoder.getChildren().get(index).setStyle(style.setActiveLabel());

    }

    private void addNewChildren() {

        int currentIndex = simulationMemory.getCurrentIndex();

        int nextMicroInstIndex = simulationMemory.getMicroICell().get(currentIndex + 1).getMicroInstructionIndex();

        // A next cell with index 5 or 0 starts a new stretch, so the old rows are dropped and the
        // column is refilled.
        if (nextMicroInstIndex == 5 || nextMicroInstIndex == 0) {
            vBoxDecoder.getChildren().clear();

            int size = simulationMemory.getMicroICell().size();
            int microInstructionNumber;
            String labelText;
            Label label;
            for (int i = currentIndex + 1; i < size; i++) {
                microInstructionNumber = simulationMemory.getMicroICell().get(i).getMicroInstruction();
                labelText = microInstruction.writeTheMicroInstruction(microInstructionNumber);
                label = new Label(labelText);
                label.setStyle(style.setUnactiveLabel());
                vBoxDecoder.getChildren().add(label);

                if (simulationMemory.getMicroICell().get(i).getMicroInstructionIndex() == 4) {
                    break;
                }
            }

            // -1 so that oneStepDown's increment highlights row 0.
            index = -1;
        }
    }

    private void addNewChildrenUp() {

        int currentIndex = simulationMemory.getCurrentIndex();

        int nextMicroInstIndex = simulationMemory.getMicroICell().get(currentIndex + 2).getMicroInstructionIndex();

        if (nextMicroInstIndex == 5 || nextMicroInstIndex == 0) {
            index = -1;
            vBoxDecoder.getChildren().clear();

            int size = simulationMemory.getMicroICell().size();
            int microInstructionNumber;
            String labelText;
            Label label;
            // Walks backward from the cell after the current one. Each new label is pushed to the
            // front, so the column still reads in forward cell order.
            for (int i = currentIndex + 1; i < size; i--) {
                ++index;
                microInstructionNumber = simulationMemory.getMicroICell().get(i).getMicroInstruction();
                labelText = microInstruction.writeTheMicroInstruction(microInstructionNumber);
                label = new Label(labelText);
                label.setStyle(style.setUnactiveLabel());
                vBoxDecoder.getChildren().add(label);
                // The new label was just appended, and after the increment it sits at position
                // index. With labels A, then B, then C, toBack gives [A], then [B, A], then [C, B,
                // A].
                vBoxDecoder.getChildren().get(index).toBack();

                int microInstIndex = simulationMemory.getMicroICell().get(i).getMicroInstructionIndex();

                if (microInstIndex == 5 || microInstIndex == 0) {
                    // The extra increment makes index equal to the row count. With three rows,
                    // index goes from 2 to 3, and oneStepUp lowers it back to 2.
                    ++index;
                    break;
                }
            }
        }
    }

    private void scrolling(int indexLocal, int numberOfChildrenLocal) {
        // A fresh scroll helper is made on each call. It gets the highlighted row and the row
        // count to work out the scroll position.
        MCScrollPanels mcScrollPanels = new MCScrollPanels();
        mcScrollPanels.setTheRightScrollingMicroLabels(indexLocal, numberOfChildrenLocal);
    }


}
