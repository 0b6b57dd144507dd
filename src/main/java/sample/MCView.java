/*
 * Holds one shared set of references to the simulator window's controls: the decoder box, the MBR,
 * ACC, MAR, IR, PC and SR3 labels, the two VBoxes, the ALU and simulation text areas, the menu
 * items, the toolbar labels and the scroll panes. Other code reaches them through
 * MCView.getmcView(). The single instance is built while the class initializes. Each field
 * initializer calls the matching Controller getter once, in declaration order, and only then does
 * the constructor store the label array. So Controller.getCon() must already return a populated
 * controller when MCView is first used, because these references are captured once and never
 * refreshed.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.layout.VBox;

public class MCView {
    /**
     * Created eagerly during class initialization, so an exception thrown by any Controller getter
     * below surfaces as an ExceptionInInitializerError on the first use of MCView, and later uses
     * then fail with NoClassDefFoundError.
     */
    private static MCView mcView = new MCView();

    /**
     * Returns the same instance on every call without locking, because the JVM's class
     * initialization already publishes the eager static field safely to all threads.
     */
    public static MCView getmcView(){
        return mcView;
    }

    /**
     * Private, so getmcView() is the only way to obtain an instance. The body runs after every
     * field initializer in the class, so lbls is the last field to be filled.
     */
    private MCView() {
        // Stores whatever array reference Controller returns at this moment, and getLbls() later
        // hands out that same array object.
        lbls = Controller.getLbls();
    }

    /*FXML komponenty */

    /*Mernes tandartne komponenty */
   Controller con = Controller.getCon();

    /**
     * Every initializer from here on reads con, so con has to stay declared above them; a forward
     * reference to it by simple name would not compile.
     */
    @FXML
    private VBox vBoxDecoder = con.getvBoxDecoder();
    @FXML
    private Label labelMBR1 = con.getLabelMBR1();
    @FXML
    private Label labelMBR2 = con.getLabelMBR2();
    @FXML
    private Label labelMBR3 = con.getLabelMBR3();
    @FXML
    private Label labelACC1 = con.getLabelACC1();
    @FXML
    private Label labelACC2 = con.getLabelACC2();
    @FXML
    private Label labelACC3 = con.getLabelACC3();
    @FXML
    private Label labelMAR1 = con.getLabelMAR1();
    @FXML
    private Label labelMAR2 = con.getLabelMAR2();
    @FXML
    private Label labelMAR3 = con.getLabelMAR3();
    @FXML
    private Label labelIR1 = con.getLabelIR1();
    @FXML
    private Label labelIR2 = con.getLabelIR2();
    @FXML
    private Label labelIR3 = con.getLabelIR3();
    @FXML
    private Label labelPC1 = con.getLabelPC1();
    @FXML
    private Label labelPC2 = con.getLabelPC2();
    @FXML
    private Label labelPC3 = con.getLabelPC3();
    @FXML
    private Label labelSR3 = con.getLabelSR3();

    /**
     * Filled from Controller's getVBox1 and getVBox2 but exposed here as getvBox1 and getvBox2,
     * with a lower-case v, which matters when switching callers between the two classes.
     */
    @FXML
    private VBox vBox1 = con.getVBox1();
    @FXML
    private VBox vBox2 = con.getVBox2();
    /**
     * These hold the TextArea objects Controller returned at class initialization. If Controller
     * later replaces its text areas, these fields keep pointing at the earlier ones.
     */
    @FXML
    private TextArea textAreaALU = con.getTextAreaALU();
    @FXML
    private TextArea textAreaSim = con.getTextAreaSim();

    /*Button v Menu */
    @FXML
    private MenuItem menuItemOpen = con.getMenuItemOpen();
    @FXML
    private MenuItem menuItemSave = con.getMenuItemSave();
    @FXML
    private MenuItem menuExistingItemSave = con.getMenuExistingItemSave();
    @FXML
    private MenuItem menuItemMicro = con.getMenuItemMicro();
    @FXML
    private MenuItem menuItemMicroBack = con.getMenuItemMicroBack();
    @FXML
    private MenuItem menuItemInst = con.getMenuItemInst();
    @FXML
    private MenuItem menuItemInstBack = con.getMenuItemInstBack();
    @FXML
    private MenuItem menuItemFast = con.getMenuItemFast();
    @FXML
    private MenuItem menuItemTimed = con.getMenuItemTimed();
    @FXML
    private MenuItem menuItemPause = con.getMenuItemPause();
    @FXML
    private MenuItem menuItemStop = con.getMenuItemStop();
    @FXML
    private MenuItem menuItemInterval = con.getMenuItemInterval();
    @FXML
    private MenuItem menuItemAdd = con.getMenuItemAdd();
    @FXML
    private MenuItem menuItemDelete = con.getMenuItemDelete();
    @FXML
    private MenuItem menuItemNew = con.getMenuItemNew();
    @FXML
    private MenuItem menuItemChangeSize = con.getMenuItemChangeSize();
    @FXML
    private MenuItem menuItemSetToBeforeSim = con.getMenuItemSetToBeforeSim();


    /*Button na bodke */
    @FXML
    private Label labelMic = con.getLabelMic();
    @FXML
    private Label labelMicB = con.getLabelMicB();
    @FXML
    private Label labelInst = con.getLabelInst();
    @FXML
    private Label labelInstB = con.getLabelInstB();
    @FXML
    private Label labelTimedSim = con.getLabelTimedSim();
    @FXML
    private Label labelFastSim = con.getLabelFastSim();
    @FXML
    private Label labelStopSim = con.getLabelStopSim();
    @FXML
    private Label labelPauseSim = con.getLabelPauseSim();
    @FXML
    private Label labelDarkMode = con.getLabelDarkMode();
    @FXML
    private Label labelQuestion = con.getLabelQuestion();
    @FXML
    private Label labelSave = con.getLabelSave();
    @FXML
    private Label labelOpen = con.getLabelOpen();
    @FXML
    private Label labelCodeTextEditor = con.getLabelCodeTextEditor();
    /**
     * Controller's getters for this label and the two breakpoint labels are spelled
     * getlabelSetBeforeSim, getlabelSetBreakPoint and getlabelDeleteBreakPoint, while this class
     * exposes them with a capital L.
     */
    @FXML
    private Label labelSetBeforeSim = con.getlabelSetBeforeSim();
    @FXML
    private  Label labelSetBreakPoint = con.getlabelSetBreakPoint();
    @FXML
    private  Label labelDeleteBreakPoint = con.getlabelDeleteBreakPoint();


    /*VBOX */
    @FXML
    private VBox vBoxMain = con.getVBoxMain();

    /**
     * The scroll panes follow Controller's lower-case getscroll naming for both the Controller
     * calls and most of the getters here.
     */
    @FXML
    private ScrollPane scrollPaneInsts = con.getscrollPaneInsts();
    @FXML
    private ScrollPane scrollPaneMemory = con.getscrollPaneMemory();

    @FXML
    private ScrollPane scrollPaneMicroLabels = con.getscrollPaneMicroLabels();

    //pole Labelov na postupne oznacovanie koluckom v inctruction labele
    private Label[] lbls;

    /* Gettre FXML */
    public VBox getvBoxDecoder() {
        // Part of a long run of plain getters; each returns the reference captured at
        // initialization, never a fresh lookup through con.
        return vBoxDecoder;
    }

    public Label getLabelMBR1() {
        return labelMBR1;
    }

    public Label getLabelMBR2() {
        return labelMBR2;
    }

    public Label getLabelMBR3() {
        return labelMBR3;
    }

    public Label getLabelACC1() {
        return labelACC1;
    }

    public Label getLabelACC2() {
        return labelACC2;
    }

    public Label getLabelACC3() {
        return labelACC3;
    }

    public Label getLabelMAR1() {
        return labelMAR1;
    }

    public Label getLabelMAR2() {
        return labelMAR2;
    }

    public Label getLabelMAR3() {
        return labelMAR3;
    }

    public Label getLabelIR1() {
        return labelIR1;
    }

    public Label getLabelIR2() {
        return labelIR2;
    }

    public Label getLabelIR3() {
        return labelIR3;
    }

    public Label getLabelPC1() {
        return labelPC1;
    }

    public Label getLabelPC2() {
        return labelPC2;
    }

    public Label getLabelPC3() {
        return labelPC3;
    }

    public Label getLabelSR3() {
        return labelSR3;
    }

    public VBox getvBox1() {
        return vBox1;
    }

    public VBox getvBox2() {
        return vBox2;
    }

    /**
     * Returns the array itself, not a copy, so a caller that assigns into it changes what every
     * later caller of getLbls() sees.
     */
    public Label[] getLbls() {
        return lbls;
    }

    public TextArea getTextAreaALU() {
        return textAreaALU;
    }

    public TextArea getTextAreaSim() {
        return textAreaSim;
    }

    public MenuItem getMenuItemOpen() {
        return menuItemOpen;
    }

    public MenuItem getMenuItemSave() {
        return menuItemSave;
    }

    public MenuItem getMenuExistingItemSave() {
        return menuExistingItemSave;
    }

    public MenuItem getMenuItemMicro() {
        return menuItemMicro;
    }

    public MenuItem getMenuItemMicroBack() {
        return menuItemMicroBack;
    }

    public MenuItem getMenuItemInst() {
        return menuItemInst;
    }

    public MenuItem getMenuItemInstBack() {
        return menuItemInstBack;
    }

    public MenuItem getMenuItemFast() {
        return menuItemFast;
    }

    public MenuItem getMenuItemTimed() {
        return menuItemTimed;
    }

    public MenuItem getMenuItemPause() {
        return menuItemPause;
    }

    public MenuItem getMenuItemStop() {
        return menuItemStop;
    }

    public MenuItem getMenuItemInterval() {
        return menuItemInterval;
    }

    public MenuItem getMenuItemAdd() {
        return menuItemAdd;
    }

    public MenuItem getMenuItemDelete() {
        return menuItemDelete;
    }

    public MenuItem getMenuItemNew() {
        return menuItemNew;
    }

    public MenuItem getMenuItemChangeSize() {
        return menuItemChangeSize;
    }

    public MenuItem getMenuItemSetToBeforeSim() {
        return menuItemSetToBeforeSim;
    }

    public Label getLabelMic() {
        return labelMic;
    }

    public Label getLabelMicB() {
        return labelMicB;
    }

    public Label getLabelInst() {
        return labelInst;
    }

    public Label getLabelInstB() {
        return labelInstB;
    }

    public Label getLabelTimedSim() {
        return labelTimedSim;
    }

    public Label getLabelFastSim() {
        return labelFastSim;
    }

    public Label getLabelStopSim() {
        return labelStopSim;
    }

    public Label getLabelPauseSim() {
        return labelPauseSim;
    }

    public Label getLabelDarkMode() {
        return labelDarkMode;
    }

    public Label getLabelQuestion() {
        return labelQuestion;
    }

    public Label getLabelSave() {
        return labelSave;
    }

    public Label getLabelOpen() {
        return labelOpen;
    }

    public Label getLabelCodeTextEditor() {
        return labelCodeTextEditor;
    }

    public Label getLabelSetBeforeSim() {
        return labelSetBeforeSim;
    }

    public Label getLabelSetBreakPoint() {
        return labelSetBreakPoint;
    }

    public Label getLabelDeleteBreakPoint() {
        return labelDeleteBreakPoint;
    }

    /**
     * vBoxMain comes from Controller's getVBoxMain but is read here through getvBoxMain, with a
     * lower-case v.
     */
    public VBox getvBoxMain() {
        return vBoxMain;
    }

    public ScrollPane getscrollPaneInsts() {
        return scrollPaneInsts;
    }

    public ScrollPane getscrollPaneMemory() {
        return scrollPaneMemory;
    }

    /**
     * Unlike getscrollPaneInsts and getscrollPaneMemory, this getter is capitalized as
     * getScrollPaneMicroLabels, even though the Controller getter used above is
     * getscrollPaneMicroLabels.
     */
    public ScrollPane getScrollPaneMicroLabels() {
        return scrollPaneMicroLabels;
    }
}
