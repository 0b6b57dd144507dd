/*
 * Turns a cell or row position into a vertical scroll value for three panes: instructions, data
 * memory and micro-instruction labels. Each method divides the position by the length of its
 * region, then pushes the result a little further in the direction of that half.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.ScrollPane;

/**
 * Trieda, ktora sluzi na nastavenie skrolovania
 */
public class MCScrollPanels {

    /**
     * refernecie
     */
    private MCView mcView = MCView.getmcView();

    private DataMemory dataMemory = new DataMemory();

    /**
     * JFX
     */
    @FXML
    private ScrollPane scrollPaneInsts = mcView.getscrollPaneInsts();

    @FXML
    private ScrollPane scrollPaneMemory = mcView.getscrollPaneMemory();

    @FXML
    private ScrollPane scrollPaneMicroLabels = mcView.getScrollPaneMicroLabels();

    /**
     * Metody
     */
    public void setTheRightScrollingInsts(int currentCell) {

        int dml = dataMemory.getLengthOfInstructionData();

        double additionalIndex = 0;
        if (currentCell > dml / 2) {
            // With dml = 100, cell 80 gives 0.8 + 0.02 = 0.82, and cell 20 gives 0.2 - 0.02 =
            // 0.18.
            additionalIndex = (1.0 / dml) * 2;
        } else {
            additionalIndex = -(1.0 / dml) * 2;
        }

        double index = (double) currentCell / dml + additionalIndex;

        scrollPaneInsts.setVvalue(index);

    }

    public void setTheRightScrollingMemory(int currentCell) {

        int dml = dataMemory.getLengthOfInstructionData();

        // Data memory is taken as the cells from dml up to 2047, so currentCell is made relative
        // to dml below.
        int sizeOfDataMemory = 2047 - dml;

        double additionalIndex = 0.0;

        currentCell -= dml;

        // With dml = 47, the size is 2000. Cell 1047 becomes 1000, which is not above 1000, so the
        // result is 0.5 - 0.0005.
        if (currentCell > sizeOfDataMemory / 2) {
            additionalIndex = (1.0 / sizeOfDataMemory) * 2;
        } else {
            additionalIndex = -(1.0 / sizeOfDataMemory) * 2;
        }

        double index = (double) currentCell / sizeOfDataMemory + additionalIndex;

        scrollPaneMemory.setVvalue(index);

    }


    public void setTheRightScrollingMicroLabels(int currentIndex, int numberOfLabels) {

        double additionalIndex = 0.0;

        if (currentIndex > numberOfLabels / 2) {
            // With 4 labels, row 3 gives 0.75 + 0.25 = 1.0, and row 0 gives 0 - 0.25.
            additionalIndex = (1.0 / numberOfLabels);
        } else {
            additionalIndex = -(1.0 / numberOfLabels);
        }

        double index = (double) currentIndex / numberOfLabels + additionalIndex;

        scrollPaneMicroLabels.setVvalue(index);
    }

}
