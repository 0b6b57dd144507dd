/*
 * Gives the menu items keyboard accelerators and gives the image labels short tooltips. Every
 * control is read once from the shared view when the object is built. Later changes to the view's
 * fields are therefore not seen. addKeyShortcuts and addToolTips are separate, so a caller can run
 * one without the other.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tooltip;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

/**
 * Trieda zodpovedna za skratky a Tool Tipy
 */

public class MCShortcuts {

    /**
     * Referencie
     */
    MCView mcView = MCView.getmcView();

    /**
     * JFX
     */

    /**
     * MenuItems
     */
    @FXML
    protected MenuItem menuItemOpen = mcView.getMenuItemOpen();

    /**
     * Save-as. addKeyShortcuts gives it Ctrl+Alt+S, so it differs from plain save only by Alt.
     */
    @FXML
    protected MenuItem menuItemSave = mcView.getMenuItemSave();

    /**
     * Saves to the existing project file, on Ctrl+S.
     */
    @FXML
    protected MenuItem menuExistingItemSave = mcView.getMenuExistingItemSave();

    /**
     * Steps one micro-instruction forward. Its accelerator fires the item's action just as
     * choosing it from the menu would.
     */
    @FXML
    private MenuItem menuItemMicro = mcView.getMenuItemMicro();

    /**
     * Steps one micro-instruction back, on Ctrl+B. The instruction-back item uses the same key and
     * differs only by Alt.
     */
    @FXML
    private MenuItem menuItemMicroBack = mcView.getMenuItemMicroBack();

    /**
     * Steps a whole instruction, on Ctrl+I.
     */
    @FXML
    private MenuItem menuItemInst = mcView.getMenuItemInst();

    @FXML
    private MenuItem menuItemInstBack = mcView.getMenuItemInstBack();

    /**
     * Fast and timed simulation get their own Ctrl combinations, F and T.
     */
    @FXML
    private MenuItem menuItemFast = mcView.getMenuItemFast();

    @FXML
    private MenuItem menuItemTimed = mcView.getMenuItemTimed();

    @FXML
    private MenuItem menuItemPause = mcView.getMenuItemPause();

    /**
     * Stop is bound to Ctrl+X, so that key combination goes to this item.
     */
    @FXML
    private MenuItem menuItemStop = mcView.getMenuItemStop();

    @FXML
    private MenuItem menuItemInterval = mcView.getMenuItemInterval();

    /**
     * The add and delete breakpoint items are bound to Ctrl+A and Ctrl+D.
     */
    @FXML
    private MenuItem menuItemAdd = mcView.getMenuItemAdd();

    @FXML
    private MenuItem menuItemDelete = mcView.getMenuItemDelete();

    @FXML
    private MenuItem menuItemNew = mcView.getMenuItemNew();

    /**
     * Changes the memory size, on Ctrl+V.
     */
    @FXML
    private MenuItem menuItemChangeSize = mcView.getMenuItemChangeSize();

    /**
     * Puts memory back to its state before the simulation, on Ctrl+W.
     */
    @FXML
    private MenuItem menuItemSetToBeforeSim = mcView.getMenuItemSetToBeforeSim();


    /**
     * Labely
     */
    @FXML
    private Label labelMic = mcView.getLabelMic();

    @FXML
    private Label labelMicB = mcView.getLabelMicB();

    @FXML
    private Label labelInst = mcView.getLabelInst();

    @FXML
    private Label labelInstB = mcView.getLabelInstB();

    @FXML
    private Label labelTimedSim = mcView.getLabelTimedSim();

    @FXML
    private Label labelFastSim = mcView.getLabelFastSim();

    @FXML
    private Label labelStopSim = mcView.getLabelStopSim();

    @FXML
    private Label labelPauseSim = mcView.getLabelPauseSim();

    @FXML
    private Label labelDarkMode = mcView.getLabelDarkMode();

    @FXML
    private Label labelQuestion = mcView.getLabelQuestion();

    @FXML
    private Label labelSave = mcView.getLabelSave();

    @FXML
    private Label labelOpen = mcView.getLabelOpen();

    @FXML
    private Label labelCodeTextEditor = mcView.getLabelCodeTextEditor();

    @FXML
    private Label labelSetBeforeSim = mcView.getLabelSetBeforeSim();

    /**
     * Read through the view's getLabelSetBreakPoint. It gets the add-breakpoint tooltip.
     */
    @FXML
    private Label labelAddBreakPoint = mcView.getLabelSetBreakPoint();

    @FXML
    private Label labelDeleteBreakPoint = mcView.getLabelDeleteBreakPoint();

    /**
     * Metody
     */

    /***
     * Metoda na pridanie skratiek
     */
    public void addKeyShortcuts() {

        /**
         * Project Open - Ctrl + O
         */
        menuItemOpen.setAccelerator(new KeyCodeCombination(KeyCode.O, KeyCombination.CONTROL_DOWN));

        /**
         * Project Save as - Ctrl + Alt + S
         */
        menuItemSave.setAccelerator(new KeyCodeCombination(KeyCode.S, KeyCombination.CONTROL_DOWN, KeyCombination.ALT_DOWN));

        /**
         * Project Save
         */
        menuExistingItemSave.setAccelerator(new KeyCodeCombination(KeyCode.S, KeyCombination.CONTROL_DOWN));

        /**
         * Jeden cyklus mikroinstrukcie - Ctrl + M
         */
        menuItemMicro.setAccelerator(new KeyCodeCombination(KeyCode.M, KeyCombination.CONTROL_DOWN));

        /**
         * Spatne o cyklus mikroinstrukcie - Ctrl + B
         */
        menuItemMicroBack.setAccelerator(new KeyCodeCombination(KeyCode.B, KeyCombination.CONTROL_DOWN));

        /**
         * Jedna instrukcia - Ctrl + I
         */
        menuItemInst.setAccelerator(new KeyCodeCombination(KeyCode.I, KeyCombination.CONTROL_DOWN));

        /**
         * Spatne o instrukciu - Ctrl + Alt + B
         */
        menuItemInstBack.setAccelerator(new KeyCodeCombination(KeyCode.B, KeyCombination.CONTROL_DOWN, KeyCombination.ALT_DOWN));

        /**
         * Fast Simulation - Ctrl + F
         */
        menuItemFast.setAccelerator(new KeyCodeCombination(KeyCode.F, KeyCombination.CONTROL_DOWN));

        /**
         * TImed Simulation - Ctrl + T
         */
        menuItemTimed.setAccelerator(new KeyCodeCombination(KeyCode.T, KeyCombination.CONTROL_DOWN));

        /**
         * Pause - Ctrl + P
         */
        menuItemPause.setAccelerator(new KeyCodeCombination(KeyCode.P, KeyCombination.CONTROL_DOWN));

        /**
         * Stop - Ctrl + X
         */
        menuItemStop.setAccelerator(new KeyCodeCombination(KeyCode.X, KeyCombination.CONTROL_DOWN));

        /**
         * Pridaj BP Ctrl + A
         */
        menuItemAdd.setAccelerator(new KeyCodeCombination(KeyCode.A, KeyCombination.CONTROL_DOWN));

        /**
         * Odstran BP Ctrl + D
         */
        menuItemDelete.setAccelerator(new KeyCodeCombination(KeyCode.D, KeyCombination.CONTROL_DOWN));

        /**
         * Create new Project Ctrl + N
         */
        menuItemNew.setAccelerator(new KeyCodeCombination(KeyCode.N, KeyCombination.CONTROL_DOWN));

        /**
         * Change Memory Size - Ctrl + V
         */
        menuItemChangeSize.setAccelerator(new KeyCodeCombination(KeyCode.V, KeyCombination.CONTROL_DOWN));

        /**
         * Set Memory to before simulation - Ctrl + W
         */
        menuItemSetToBeforeSim.setAccelerator(new KeyCodeCombination(KeyCode.W, KeyCombination.CONTROL_DOWN));

    }

    /**
     * addToolTips - metoda, ktora pridava tool tipy ku labelom s obrazkom
     */
    public void addToolTips() {
        // Tooltip texts are Slovak interface strings and are shown exactly as written. This one
        // reads "Micro-instruction".
        addTooltip(labelMic, "Mikroinštrukcia");
        addTooltip(labelMicB, "Mikroinštrukcia spätne");
        addTooltip(labelInst, "Inštrukcia");
        // The backward-step labels have their own tooltips, separate from the forward ones.
        addTooltip(labelInstB, "Inštrukcia spätne");
        addTooltip(labelTimedSim, "Časovaná simulácia");
        addTooltip(labelFastSim, "Rýchla simulácia");
        addTooltip(labelPauseSim, "Pozastaviť");
        addTooltip(labelStopSim, "Ukončiť");
        addTooltip(labelSave, "Uložiť projekt");
        addTooltip(labelOpen, "Otvoriť projekt");
        // This is the one English tooltip in the set.
        addTooltip(labelDarkMode, "Switch dark/light mode");
        addTooltip(labelQuestion, "Informácie");
        addTooltip(labelCodeTextEditor, "Textový editor kódu");
        // The embedded newline splits this tooltip over two lines.
        addTooltip(labelSetBeforeSim, "Nastaviť pamäť na stav\npred simuláciou");
        addTooltip(labelAddBreakPoint, "Pridaj bod prerušenia");
        // The delete-breakpoint label completes the set of sixteen tooltips.
        addTooltip(labelDeleteBreakPoint, "Zmaž bod prerušenia");
    }

    /**
     * addTooltip
     *
     * @param label       - Label, ktoremu sa da tool tip
     * @param tooltipText - Text do tooltipu
     */
    private void addTooltip(Label label, String tooltipText) {
        // Each call makes a new Tooltip. setTooltip replaces any earlier one, so running
        // addToolTips twice does not stack them.
        Tooltip tooltip = new Tooltip(tooltipText);
        // Inline CSS sets a 12-unit font for the tooltip text.
        tooltip.setStyle("-fx-font-size: 12");
        // A 5 ms delay shows the tooltip almost at once, instead of after JavaFX's default wait of
        // about one second.
        tooltip.setShowDelay(Duration.millis(5));
        label.setTooltip(tooltip);
    }

}
