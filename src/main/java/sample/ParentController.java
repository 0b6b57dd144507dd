/*
 * Holds the controls of one FXML view: register boxes and labels, menu items, step buttons, text
 * areas, scroll panes and sixty numbered labels. setGraphicsInitialize copies fifty-seven of the
 * labels into one 64-slot array in a fixed order. It then makes the ALU image fill the ALU label
 * and hands the array, the register boxes, the SR name label and the image to GraphicChanging. The
 * method reads the injected fields, so it is only useful once the FXML has been loaded; before
 * that every field is null and the array would be filled with nulls. The fields are protected, so
 * subclasses and other classes in package sample can reach them.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

public class ParentController {
    /**
     * FXMLLoader injects each annotated field by matching its name to an fx:id in the markup, so
     * renaming a field without changing the markup leaves it null.
     */
    @FXML
    protected  VBox vBox1;
    @FXML
    protected VBox vBox2;
    @FXML
    protected HBox hBox2;
    @FXML
    protected VBox vBoxDecoder; //Decoder
    @FXML
    protected Label labelMBR1;
    @FXML
    protected Label labelMBR2;
    @FXML
    protected Label labelMBR3;
    @FXML
    protected Label labelACC1;
    @FXML
    protected Label labelACC2;
    @FXML
    protected Label labelACC3;
    @FXML
    protected Label labelMAR1;
    @FXML
    protected Label labelMAR2;
    @FXML
    protected Label labelMAR3;
    @FXML
    protected Label labelIR1;
    @FXML
    protected Label labelIR2;
    @FXML
    protected Label labelIR3;
    @FXML
    protected Label labelPC1;
    @FXML
    protected Label labelPC2;
    @FXML
    protected Label labelPC3;
    @FXML
    protected Label labelSR3;
    @FXML
    protected VBox vBoxMBR;
    @FXML
    protected VBox vBoxACC;
    @FXML
    protected VBox vBoxIR;
    @FXML
    protected VBox vBoxPC;
    @FXML
    protected VBox vBoxMAR;
    @FXML
    protected VBox vBoxSR;
    @FXML
    protected Label labelALU; //ALU
    @FXML
    protected Label labelDecoder;
    @FXML
    protected Label labelCU1;
    @FXML
    protected Label labelCU2;
    @FXML
    protected VBox vBoxMain;
    @FXML
    protected TextArea textAreaALU;
    @FXML
    protected TextArea textAreaSim;
    @FXML
    protected Button buttonUP1;
    @FXML
    protected Button buttonDOWN1;
    @FXML
    protected Button buttonUP2;
    @FXML
    protected Button buttonDOWN2;
    @FXML
    protected MenuItem menuItemOpen;
    @FXML
    protected MenuItem menuItemSave;
    @FXML
    protected MenuItem menuExistingItemSave;
    @FXML
    protected MenuItem menuItemMicro;
    @FXML
    protected MenuItem menuItemMicroBack;
    @FXML
    protected MenuItem menuItemInst;
    @FXML
    protected MenuItem menuItemInstBack;
    @FXML
    protected MenuItem menuItemFast;
    @FXML
    protected MenuItem menuItemTimed;
    @FXML
    protected MenuItem menuItemPause;
    @FXML
    protected MenuItem menuItemStop;
    @FXML
    protected MenuItem menuItemInterval;
    @FXML
    protected MenuItem menuItemAdd;
    @FXML
    protected MenuItem menuItemDelete;
    @FXML
    protected MenuItem menuItemNew;
    @FXML
    protected MenuItem menuItemChangeSize;
    @FXML
    protected MenuItem menuItemSetToBeforeSim;
    @FXML
    protected ScrollPane scrollPaneMicroLabels;
    @FXML
    protected ScrollPane scrollPaneInsts;
    @FXML
    protected ScrollPane scrollPaneMemory;
    @FXML
    protected Label label1;
    @FXML
    protected Label label2;
    @FXML
    protected Label label3;
    @FXML
    protected Label label4;
    @FXML
    protected Label label5;
    @FXML
    protected Label label6;
    @FXML
    protected Label label7;
    @FXML
    protected Label label8;
    @FXML
    protected Label label9;
    @FXML
    protected Label label10;
    @FXML
    protected Label label11;
    @FXML
    protected Label label12;
    @FXML
    protected Label label13;
    @FXML
    protected Label label14;
    @FXML
    protected Label label15;
    @FXML
    protected Label label16;
    @FXML
    protected Label label17;
    @FXML
    protected Label label18;
    @FXML
    protected Label label19;
    @FXML
    protected Label label20;
    @FXML
    protected Label label21;
    @FXML
    protected Label label22;
    @FXML
    protected Label label23;
    @FXML
    protected Label label24;
    @FXML
    protected Label label25;
    @FXML
    protected Label label26;
    @FXML
    protected Label label27;
    @FXML
    protected Label label28;
    @FXML
    protected Label label29;
    @FXML
    protected Label label30;
    @FXML
    protected Label label31;
    @FXML
    protected Label label32;
    @FXML
    protected Label label33;
    @FXML
    protected Label label34;
    @FXML
    protected Label label35;
    @FXML
    protected Label label36;
    @FXML
    protected Label label37;
    @FXML
    protected Label label38;
    @FXML
    protected Label label39;
    @FXML
    protected Label label40;
    @FXML
    protected Label label41;
    @FXML
    protected Label label42;
    @FXML
    protected Label label43;
    @FXML
    protected Label label44;
    @FXML
    protected Label label45;
    @FXML
    protected Label label46;
    @FXML
    protected Label label47;
    @FXML
    protected Label label48;
    @FXML
    protected Label label49;
    @FXML
    protected Label label50;
    @FXML
    protected Label label51;
    @FXML
    protected Label label52;
    @FXML
    protected Label label53;
    @FXML
    protected Label label54;
    @FXML
    protected Label label55;
    @FXML
    protected Label label56;
    @FXML
    protected Label label57;
    @FXML
    protected Label label58;
    @FXML
    protected Label label59;
    @FXML
    protected Label label60;
    @FXML
    protected Label SRNameLabel;
    @FXML
    protected Label labelMic;
    @FXML
    protected Label labelMicB;
    @FXML
    protected Label labelInst;
    @FXML
    protected Label labelInstB;
    @FXML
    protected Label labelTimedSim;
    @FXML
    protected Label labelCodeTextEditor;
    @FXML
    protected Label labelFastSim;
    @FXML
    protected Label labelStopSim;
    @FXML
    protected Label labelPauseSim;
    @FXML
    protected Label labelDarkMode;
    @FXML
    protected Label labelQuestion;
    @FXML
    protected Label labelSave;
    @FXML
    protected Label labelOpen;
    @FXML
    protected Label labelSetBeforeSim;
    @FXML
    protected Label labelSetBreakPoint;
    @FXML
    protected Label labelDeleteBreakPoint;
    /**
     * After setGraphicsInitialize runs, its fit width and height are bound to labelALU, which is
     * slot 53 of graphicLabels.
     */
    @FXML
    protected ImageView imageViewALU;

    @FXML
    protected GridPane gridPane;

    /**
     * The slot order is set only by setGraphicsInitialize. Slot i holds label(i+1) for i from 0 to
     * 52. Slots 53 to 56 hold labelALU, labelDecoder, labelCU1 and labelCU2. Slots 57 to 63 hold
     * label54 to label60, so those labels sit three places above their number; for example,
     * label57 is in slot 60.
     */
    protected Label [] graphicLabels = new Label [64];

    /**
     * Each call overwrites all 64 slots and builds a new GraphicChanging, so calling it again
     * resets the array rather than adding to it. It must follow FXML injection; otherwise
     * imageViewALU is null and the call to setPreserveRatio throws a NullPointerException.
     */
    public void setGraphicsInitialize() {
        graphicLabels[0] = label1;
        graphicLabels[1] = label2;
        graphicLabels[2] = label3;
        graphicLabels[3] = label4;
        graphicLabels[4] = label5;
        graphicLabels[5] = label6;
        graphicLabels[6] = label7;
        graphicLabels[7] = label8;
        graphicLabels[8] = label9;
        graphicLabels[9] = label10;
        graphicLabels[10] = label11;
        graphicLabels[11] = label12;
        graphicLabels[12] = label13;
        graphicLabels[13] = label14;
        graphicLabels[14] = label15;
        graphicLabels[15] = label16;
        graphicLabels[16] = label17;
        graphicLabels[17] = label18;
        graphicLabels[18] = label19;
        graphicLabels[19] = label20;
        graphicLabels[20] = label21;
        graphicLabels[21] = label22;
        graphicLabels[22] = label23;
        graphicLabels[23] = label24;
        graphicLabels[24] = label25;
        graphicLabels[25] = label26;
        graphicLabels[26] = label27;
        graphicLabels[27] = label28;
        graphicLabels[28] = label29;
        graphicLabels[29] = label30;
        graphicLabels[30] = label31;
        graphicLabels[31] = label32;

        graphicLabels[32] = label33;
        graphicLabels[33] = label34;
        graphicLabels[34] = label35;
        graphicLabels[35] = label36;
        graphicLabels[36] = label37;
        graphicLabels[37] = label38;
        graphicLabels[38] = label39;
        graphicLabels[39] = label40;
        graphicLabels[40] = label41;
        graphicLabels[41] = label42;
        graphicLabels[42] = label43;
        graphicLabels[43] = label44;
        graphicLabels[44] = label45;
        graphicLabels[45] = label46;
        graphicLabels[46] = label47;
        graphicLabels[47] = label48;

        graphicLabels[48] = label49;
        graphicLabels[49] = label50;
        graphicLabels[50] = label51;
        graphicLabels[51] = label52;

        graphicLabels[52] = label53;
        // Here the four unit labels are inserted between label53 and label54. This is what shifts
        // every later numbered label by four slots, so any code that indexes graphicLabels by
        // label number must allow for the gap.
        graphicLabels[53] = labelALU;
        graphicLabels[54] = labelDecoder;
        graphicLabels[55] = labelCU1;
        graphicLabels[56] = labelCU2;


        // Continues the numbered labels after the unit labels: slots 57 to 59 take label54 to
        // label56, and the four slots after them take label57 to label60.
        graphicLabels[57] = label54;
        graphicLabels[58] = label55;
        graphicLabels[59] = label56;

        graphicLabels[60] = label57;
        graphicLabels[61] = label58;
        graphicLabels[62] = label59;
        graphicLabels[63] = label60;


        // With preserveRatio off, the image is stretched to the full fit width and height. With it
        // on, the image would keep its aspect ratio and could leave part of the label uncovered.
        imageViewALU.setPreserveRatio(false);
        // Binding instead of setting once keeps the image the same size as the ALU label whenever
        // the layout resizes it. Once bound, fitWidth and fitHeight can no longer be set directly;
        // JavaFX throws if a bound property is set.
        imageViewALU.fitWidthProperty().bind(graphicLabels[53].widthProperty());
        imageViewALU.fitHeightProperty().bind(graphicLabels[53].heightProperty());

        // A new instance is made on each call, and no reference is kept, so this class holds none
        // of its state afterwards.
        GraphicChanging graphicChanging = new GraphicChanging();
        // The arguments are the integer 28, the full array after every slot is filled, the
        // register boxes in the order MBR, ACC, MAR, IR, PC, SR, then SRNameLabel and the image
        // view. This order differs from the order the fields are declared in and must match the
        // parameter list of changeLabelsColors.
        graphicChanging.changeLabelsColors(28,graphicLabels,vBoxMBR,vBoxACC,vBoxMAR,vBoxIR,vBoxPC,vBoxSR,SRNameLabel,imageViewALU);

    }
}
