/*
 * A JavaFX controller for an editor of user-made instructions. It shows 39 instruction slots in
 * vBox0 and a palette of 38 microinstructions in vBox1, and builds the open slot's sequence in
 * vBox2. The checkbox and three radio buttons choose whether one, three or five fixed prefix
 * labels sit at the top of vBox2. Saving turns the prefix into leading micro numbers and stores
 * the instruction in the shared customer-made list, from which writeInstructionsIntoTxtField
 * writes a text file. listOfLabels and listOfMicro are parallel lists indexed by activeLabel, and
 * static copies of the widgets let changeDarkModeOnStatic restyle the window from static code.
 */
package sample;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import sample.simulation.MicroInstruction;

public class NewInstruction {
    @FXML
    private CheckBox checkBox1;
    @FXML
    private RadioButton radioButton1;
    @FXML
    private RadioButton radioButton2;
    @FXML
    private RadioButton radioButton3;
    @FXML
    private VBox vBoxMain;
    @FXML
    private HBox hBoxMain;
    @FXML
    private VBox vBox1;
    @FXML
    private VBox vBox2;
    @FXML
    private VBox vBox0;
    @FXML
    private TextField textField1;
    @FXML
    private Button button1;
    @FXML
    private Button button2;
    @FXML
    private Button buttonUP1;
    @FXML
    private Button buttonDOWN1;
    @FXML
    private ScrollPane scrollPane0;
    @FXML
    private ScrollPane scrollPane1;
    @FXML
    private ScrollPane scrollPane2;
    @FXML
    private Label warningLabel;
    @FXML
    private Label menuLabel1;
    @FXML
    private Label menuLabel2;
    @FXML
    private Label menuLabel3;
    @FXML
    private Label menuLabel4;
    /**
     * Prefix labels: label1 is used by all three modes, label2 and label3 are added for modes 2
     * and 3, and label4 and label5 only for mode 3. They are never stored in listOfLabels, so
     * vBox2 indices and listOfLabels indices differ by the number of prefix labels shown.
     */
    private Label label1 = new Label("IR adr. => MBR");
    private Label label2 = new Label("MBR adr. => MAR");
    private Label label3 = new Label("READ MEM");
    private Label label4 = new Label("MBR adr. => MAR");
    private Label label5 = new Label("READ MEM");
    private MicroInstruction microInstruction = new MicroInstruction();
    private GenerateInstructions generateInstructions = new GenerateInstructions();
    /**
     * Index of the slot being edited in the customer-made list; isNewNameValid skips this slot and
     * saving overwrites it.
     */
    private int numberOfOpenInstruction = 0;
    /**
     * Palette labels; label i shows micro number i + 1.
     */
    private Label[] lbls = new Label[38];
    /**
     * One label per slot; initialize reads exactly this many entries from the customer-made list,
     * so that list must hold at least 39 entries.
     */
    private Label[] lblsOfInstructions = new Label[39];
    private List<Label> listOfLabels = new ArrayList<>();
    /**
     * 1-based micro numbers, kept in the same order and length as listOfLabels; every swap or
     * removal must touch both lists.
     */
    private List<Integer> listOfMicro = new ArrayList<>();
    private ToggleGroup toggleGroup = new ToggleGroup();
    private Style style = new Style();
    /**
     * Index into listOfLabels of the selected (highlighted) micro label, or -1 for none; being
     * static, it is shared by every instance.
     */
    private static int activeLabel = -1;
    /**
     * Stays false until the first initialize, so changeDarkModeOnStatic does nothing while the
     * static widget references are still null.
     */
    private static boolean hasBeenInitialized = false;
    private static CheckBox checkBox1Static;
    private static RadioButton radioButton1Static;
    private static RadioButton radioButton2Static;
    private static RadioButton radioButton3Static;
    private static VBox vBoxMainStatic;
    private static HBox hBoxMainStatic;
    private static VBox vBox1Static;
    private static VBox vBox2Static;
    private static VBox vBox0Static;
    private static TextField textField1Static;
    private static Button button1Static;
    private static Button button2Static;
    private static Button buttonUP1Static;
    private static Button buttonDOWN1Static;
    private static ScrollPane scrollPane0Static;
    private static ScrollPane scrollPane1Static;
    private static ScrollPane scrollPane2Static;
    private static Label menuLabel1Static;
    private static Label menuLabel2Static;
    private static Label menuLabel3Static;
    private static Label menuLabel4Static;
    private static Label label1Static;
    private static Label label2Static;
    private static Label label3Static;
    private static Label label4Static;
    private static Label label5Static;
    private static List<Label> listOfLabelsStatic;

    /**
     * Copies each injected widget into its static mirror so static code can reach them; each new
     * controller overwrites the mirrors, so they point at the widgets of the most recently
     * initialized instance, and listOfLabelsStatic refers to that instance's own list object.
     */
    public void bindToStatic() {
        checkBox1Static = checkBox1;
        radioButton1Static = radioButton1;
        radioButton2Static = radioButton2;
        radioButton3Static = radioButton3;
        vBoxMainStatic = vBoxMain;
        hBoxMainStatic = hBoxMain;
        vBox1Static = vBox1;
        vBox2Static = vBox2;
        vBox0Static = vBox0;
        label1Static = label1;
        label2Static = label2;
        label3Static = label3;
        label4Static = label4;
        label5Static = label5;
        textField1Static = textField1;
        button1Static = button1;
        button2Static = button2;
        buttonUP1Static = buttonUP1;
        buttonDOWN1Static = buttonDOWN1;
        scrollPane0Static = scrollPane0;
        scrollPane1Static = scrollPane1;
        scrollPane2Static = scrollPane2;
        menuLabel1Static = menuLabel1;
        menuLabel2Static = menuLabel2;
        menuLabel3Static = menuLabel3;
        menuLabel4Static = menuLabel4;
        listOfLabelsStatic = listOfLabels;
    }

    /**
     * Reapplies the Style strings to every widget and to every child of the three columns; in
     * vBox2 each child gets the inactive style except the one identical to
     * listOfLabelsStatic.get(activeLabel), which is highlighted. Prefix labels are never in that
     * list, so they always stay inactive.
     */
    public static void changeDarkModeOnStatic(){
        if(hasBeenInitialized) {
            Style style = new Style();
            vBoxMainStatic.setStyle(style.setVBox());
            hBoxMainStatic.setStyle(style.setVBox());
            textField1Static.setStyle(style.setActiveLabel());
            button1Static.setStyle(style.setActiveLabel());
            button2Static.setStyle(style.setActiveLabel());
            checkBox1Static.setStyle(style.setActiveLabel());
            radioButton1Static.setStyle(style.setUnactiveLabel());
            radioButton2Static.setStyle(style.setUnactiveLabel());
            radioButton3Static.setStyle(style.setUnactiveLabel());
            label1Static.setStyle(style.setUnactiveLabel());
            label2Static.setStyle(style.setUnactiveLabel());
            label3Static.setStyle(style.setUnactiveLabel());
            label4Static.setStyle(style.setUnactiveLabel());
            label5Static.setStyle(style.setUnactiveLabel());
            menuLabel1Static.setStyle(style.setUnactiveLabel());
            menuLabel2Static.setStyle(style.setUnactiveLabel());
            menuLabel3Static.setStyle(style.setUnactiveLabel());
            menuLabel4Static.setStyle(style.setUnactiveLabel());
            vBox0Static.setStyle(style.setVBox());
            vBox1Static.setStyle(style.setVBox());
            vBox2Static.setStyle(style.setVBox());
            buttonUP1Static.setStyle(style.setUnactiveLabel2());
            buttonDOWN1Static.setStyle(style.setUnactiveLabel2());
            scrollPane0Static.setStyle(style.setScrollPane());
            scrollPane2Static.setStyle(style.setScrollPane());
            scrollPane1Static.setStyle(style.setScrollPane());
            for (int i = 0;i<vBox0Static.getChildren().size();i++) {
                Node instructionCell = vBox0Static.getChildren().get(i);
                instructionCell.setStyle(style.setUnactiveLabel());
            }
            for(int i = 0;i<vBox1Static.getChildren().size();i++){
                Node microCell = vBox1Static.getChildren().get(i);
                microCell.setStyle(style.setUnactiveLabel());
            }
            for(int i = 0;i<vBox2Static.getChildren().size();i++){
                Node microCell = vBox2Static.getChildren().get(i);
                microCell.setStyle(style.setUnactiveLabel());
                if(activeLabel != -1 && microCell == listOfLabelsStatic.get(activeLabel)) {
                    microCell.setStyle(style.setActiveLabel());
                }
            }
        }
    }
    /**
     * Called by the FXML loader after injection; bindToStatic must run before
     * changeDarkModeOnStatic because that method reads only the static fields.
     */
    public void initialize() {
        activeLabel = -1; // Nové okno nemá vybranú mikroinštrukciu
        hasBeenInitialized = true;
        bindToStatic();
        changeDarkModeOnStatic();
        // Palette entries call writeTheMicroInstruction with 1..38, while the click handler passes
        // the 0-based index, which addMicroInstructionToVBox2 adds one back to.
        for (int i = 0; i < lbls.length; i++) {//Nastavenie prvotného stĺpca s MicroInstrukciami
            lbls[i] = new Label(microInstruction.writeTheMicroInstruction(i + 1));
            int finalI = i;
            lbls[i].setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent e) {
                    addMicroInstructionToVBox2(finalI);
                }
            });
            lbls[i].setStyle(style.setUnactiveLabel());
            vBox1.getChildren().add(lbls[i]);
        }
        for (int i = 0; i < lblsOfInstructions.length; i++) {//Nastavenie prvotného stĺpca s Inštukciami
            Instruction instruction = generateInstructions.getListOfCustomerMadeInst().get(i);
            // An empty name marks a free slot, drawn as a dashed placeholder.
            if (instruction.getName().equals("")) {
                lblsOfInstructions[i] = new Label("----------");
            } else {
                lblsOfInstructions[i] = new Label(instruction.getName());
            }
            int finalI = i;
            lblsOfInstructions[i].setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent e) {
                    openInstruction(finalI);
                }
            });
            lblsOfInstructions[i].setStyle(style.setUnactiveLabel());
            vBox0.getChildren().add(lblsOfInstructions[i]);
        }
        // The checkbox drives the radio buttons: checked enables them and shows the prefix,
        // unchecked disables them and hides it.
        checkBox1.selectedProperty().addListener(
                (ov, old_val, new_val) ->
                        disableRadioButtons(new_val));
        radioButton1.selectedProperty().addListener(
                (ov, old_val, new_val) ->
                        R1Action(new_val));
        radioButton2.selectedProperty().addListener(
                (ov, old_val, new_val) ->
                        R2Action(new_val));
        radioButton3.selectedProperty().addListener(
                (ov, old_val, new_val) ->
                        R3Action(new_val));
        textField1.textProperty().addListener(
                (observable, oldValue, newValue) ->
                        textFieldAction(oldValue, newValue));
        // The toggle group keeps at most one mode selected. Because the listeners are already
        // attached, selecting radioButton1 runs R1Action(true) and adds label1;
        // disableRadioButtons(false) then disables the radios and removes it again before slot 0
        // is loaded.
        radioButton1.setToggleGroup(toggleGroup);
        radioButton2.setToggleGroup(toggleGroup);
        radioButton3.setToggleGroup(toggleGroup);
        radioButton1.setSelected(true);
        button1.setDisable(true);
        button2.setDisable(true);
        disableRadioButtons(false);
        openInstruction(0);
    }

    /**
     * The argument is the checkbox state. For whichever radio is selected, the mode action is
     * rerun with that state, so the prefix labels appear only while the checkbox is checked. The
     * save button is then rechecked because vBox2's content has changed.
     */
    public void disableRadioButtons(boolean b) {
        if (b == false) {
            radioButton1.setDisable(true);
            radioButton2.setDisable(true);
            radioButton3.setDisable(true);
            if (radioButton1.isSelected()) {
                R1Action(false);
            }
            if (radioButton2.isSelected()) {
                R2Action(false);
            }
            if (radioButton3.isSelected()) {
                R3Action(false);
            }
        } else {
            radioButton1.setDisable(false);
            radioButton2.setDisable(false);
            radioButton3.setDisable(false);
            if (radioButton1.isSelected()) {
                R1Action(true);
            }
            if (radioButton2.isSelected()) {
                R2Action(true);
            }
            if (radioButton3.isSelected()) {
                R3Action(true);
            }
        }
        disableButton1(textField1.getText());
    }

    /**
     * Each mode action first strips all five prefix labels, so a switch between modes never leaves
     * stale ones. toBack moves a label to index 0 of vBox2, which puts label1 on top.
     */
    public void R1Action(boolean b) {
        getAll5LabelsOutOfVbox2();
        if (b) {
            addLabelIntoVBox2(label1);
            label1.toBack();
        }
        disableButton1(textField1.getText());
    }

    /**
     * Example: with micros [a, b] the adds give [a, b, l1, l2, l3]; l3.toBack gives [l3, a, b, l1,
     * l2], then l2 and l1 are moved the same way, ending as [l1, l2, l3, a, b]. The reverse order
     * of the toBack calls is what yields the top-down order l1, l2, l3.
     */
    public void R2Action(boolean b) {
        getAll5LabelsOutOfVbox2();
        if (b) {
            addLabelIntoVBox2(label1);
            addLabelIntoVBox2(label2);
            addLabelIntoVBox2(label3);
            label3.toBack();
            label2.toBack();
            label1.toBack();
        }
        disableButton1(textField1.getText());
    }

    /**
     * Same pattern as R2Action with all five prefix labels, pushed to the back from label5 up to
     * label1.
     */
    public void R3Action(boolean b) {
        getAll5LabelsOutOfVbox2();
        if (b) {
            addLabelIntoVBox2(label1);
            addLabelIntoVBox2(label2);
            addLabelIntoVBox2(label3);
            addLabelIntoVBox2(label4);
            addLabelIntoVBox2(label5);
            label5.toBack();
            label4.toBack();
            label3.toBack();
            label2.toBack();
            label1.toBack();
        }
        disableButton1(textField1.getText());
    }

    /**
     * Removing first means a label already in vBox2 is moved to the end instead of being added
     * twice, which JavaFX rejects for a single parent.
     */
    private void addLabelIntoVBox2(Label label) {
        vBox2.getChildren().remove(label);
        vBox2.getChildren().add(label);
    }

    private void getAll5LabelsOutOfVbox2() {
        vBox2.getChildren().remove(label1);
        vBox2.getChildren().remove(label2);
        vBox2.getChildren().remove(label3);
        vBox2.getChildren().remove(label4);
        vBox2.getChildren().remove(label5);
    }

    /**
     * Appends one micro label, capped at 200 entries. The 1-based number goes into listOfMicro,
     * and the label goes to the end of both listOfLabels and vBox2, below any prefix labels.
     */
    public void addMicroInstructionToVBox2(int i) {
        if (listOfMicro.size() < 200) {
            Label label = new Label(microInstruction.writeTheMicroInstruction(i + 1));
            // The first click on a sequence label selects it; a second click on the selected label
            // deletes it (see removeLabel).
            label.setOnMouseClicked(new EventHandler<MouseEvent>() {
                @Override
                public void handle(MouseEvent e) {
                    removeLabel(label);
                }
            });
            listOfMicro.add(i + 1);
            listOfLabels.add(label);
            label.setStyle(style.setUnactiveLabel());
            vBox2.getChildren().add(listOfLabels.get(listOfLabels.size() - 1));
            disableButton1(textField1.getText());
        }
    }

    /**
     * If the clicked label is already selected it is deleted; otherwise it is highlighted, the
     * previous selection loses its highlight, and activeLabel moves to it.
     */
    public void removeLabel(Label label) {
        int index = listOfLabels.indexOf(label);
        if (activeLabel == index) {
            reallyRemoveLabel(label);
        } else {
            label.setStyle(style.setActiveLabel());
            clearLastActiveLabel();
            activeLabel = listOfLabels.indexOf(label);
        }
    }

    /**
     * listOfMicro is trimmed first because the index lookup needs the label still in listOfLabels.
     * indexOf returns an int, so List.remove(int) removes by position, not by the Integer value.
     * The selection is cleared afterwards.
     */
    public void reallyRemoveLabel(Label label) {
        vBox2.getChildren().remove(label);
        listOfMicro.remove(listOfLabels.indexOf(label));
        listOfLabels.remove(label);
        disableButton1(textField1.getText());
        activeLabel = -1;
    }

    /**
     * Works on vBox2 positions because prefix labels shift them. The guard activeLabel > 0 keeps
     * the label above a micro label rather than a prefix label. Example: with three prefix labels
     * and activeLabel 1, vBox2 indices 4 and 3 are removed, both lists swap entries 0 and 1, and
     * the pair is reinserted at 3 and 4 in the new order.
     */
    public void moveLabelUp() {
        if (activeLabel > 0) {
            int indexOfLower = vBox2.getChildren().indexOf(listOfLabels.get(activeLabel));
            vBox2.getChildren().remove(indexOfLower);
            vBox2.getChildren().remove(indexOfLower - 1);
            Collections.swap(listOfLabels, activeLabel, activeLabel - 1);
            Collections.swap(listOfMicro, activeLabel, activeLabel - 1);
            vBox2.getChildren().add(indexOfLower - 1, listOfLabels.get(activeLabel - 1));
            vBox2.getChildren().add(indexOfLower, listOfLabels.get(activeLabel));
            activeLabel--;
        }
    }

    /**
     * Only acts when a label is selected and it is not the last one.
     */
    public void moveLabelDown() {
        if (activeLabel < listOfLabels.size() - 1 && activeLabel > -1) {
            int indexOfUpper = vBox2.getChildren().indexOf(listOfLabels.get(activeLabel));
            // The same index is removed twice: after the first removal the lower neighbour shifts
            // into that position.
            vBox2.getChildren().remove(indexOfUpper);
            vBox2.getChildren().remove(indexOfUpper);
            Collections.swap(listOfLabels, activeLabel, activeLabel + 1);
            Collections.swap(listOfMicro, activeLabel, activeLabel + 1);
            vBox2.getChildren().add(indexOfUpper, listOfLabels.get(activeLabel));
            vBox2.getChildren().add(indexOfUpper + 1, listOfLabels.get(activeLabel + 1));
            activeLabel++;
        }
    }

    /**
     * Resets the style of the currently selected label, if any; callers update activeLabel
     * afterwards.
     */
    public void clearLastActiveLabel() {
        if (activeLabel != -1) {
            listOfLabels.get(activeLabel).setStyle(style.setUnactiveLabel());
        }
    }

    /**
     * Loads slot i into the editor. Delete (button2) is enabled only if the slot has any stored
     * micro numbers, and save (button1) stays disabled until an edit makes it valid.
     */
    public void openInstruction(int i) {
        button1.setDisable(true);
        numberOfOpenInstruction = i;
        Instruction instruction = generateInstructions.getListOfCustomerMadeInst().get(i);
        if ((instruction.getListOfMicro1().size() > 0) ||
                (instruction.getListOfMicro2().size() > 0) ||
                (instruction.getListOfMicro3().size() > 0)) {
            button2.setDisable(false);
        } else {
            button2.setDisable(true);
        }
        // Labels are removed from last to first so the index j - 1 stays valid as the list
        // shrinks. clear() then also drops the prefix labels, which are not in listOfLabels.
        int numberOfLabels = listOfLabels.size();
        for (int j = numberOfLabels; j > 0; j--) {
            reallyRemoveLabel(listOfLabels.get(j - 1));
        }
        vBox2.getChildren().clear();
        // The checkbox follows the slot's addAllowed flag; its listener shows or hides the prefix
        // only when the value actually changes.
        if (instruction.isAddAllowed()) {
            if (checkBox1.isSelected() == false) {
                checkBox1.setSelected(true);
            }
        } else {
            if (checkBox1.isSelected()) {
                checkBox1.setSelected(false);
            }
        }
        // Deselecting and then reselecting forces change events, so the mode action reruns and
        // shows the prefix even when this radio was already selected.
        if (instruction.isMode1()) {
            if (checkBox1.isSelected()) {
                radioButton1.setSelected(false);
                radioButton1.setSelected(true);
            }
        }
        if (instruction.isMode2()) {
            if (checkBox1.isSelected()) {
                radioButton2.setSelected(false);
                radioButton2.setSelected(true);
            }
        }
        if (instruction.isMode3()) {
            if (checkBox1.isSelected()) {
                radioButton3.setSelected(false);
                radioButton3.setSelected(true);
            }
        }
        // Setting the text runs textFieldAction through the listener whenever the value differs.
        textField1.setText(instruction.getName());
        // Stored micro numbers are 1-based, hence the -1. Without addAllowed only list 1 is loaded
        // from its start. With addAllowed, the leading 1, 3 or 5 entries are skipped because
        // MakeNewInstruction stored them as the prefix, which the prefix labels already show.
        if (instruction.isAddAllowed() == false) {
            if (instruction.isMode1()) {
                for (int j = 0; j < instruction.getListOfMicro1().size(); j++) {
                    addMicroInstructionToVBox2(instruction.getListOfMicro1().get(j) - 1);
                }
            }
        } else {
            if (instruction.isMode1()) {
                for (int j = 1; j < instruction.getListOfMicro1().size(); j++) {
                    addMicroInstructionToVBox2(instruction.getListOfMicro1().get(j) - 1);
                }
            }
            if (instruction.isMode2()) {
                for (int j = 3; j < instruction.getListOfMicro2().size(); j++) {
                    addMicroInstructionToVBox2(instruction.getListOfMicro2().get(j) - 1);
                }
            }
            if (instruction.isMode3()) {
                for (int j = 5; j < instruction.getListOfMicro3().size(); j++) {
                    addMicroInstructionToVBox2(instruction.getListOfMicro3().get(j) - 1);
                }
            }
        }
    }

    /**
     * Forces upper case and caps the name at five characters by restoring the old text. setText
     * inside this listener fires it again with the uppercased value; that nested call changes
     * nothing and ends. Example: typing "abcdef" reverts to "ABCDE".
     */
    public void textFieldAction(String oldString, String newString) {
        button1.setDisable(false);
        textField1.setText(newString.toUpperCase());
        if (newString.length() > 5) {
            textField1.setText(oldString.toUpperCase());
        } else {
            disableButton1(newString);
        }
    }

    /**
     * Save is enabled only when the name passes isNewNameValid and vBox2 has children. Prefix
     * labels count as children, so a sequence made only of the prefix can be saved.
     */
    public void disableButton1(String name) {
        if ((isNewNameValid(name) == true) && (vBox2.getChildren().size() != 0)) {
            button1.setDisable(false);
        } else {
            button1.setDisable(true);
        }
        if (vBox2.getChildren().size() == 0) {
            button1.setDisable(true);
        }
    }

    /**
     * Rejects anything other than 1 to 5 letters A-Z, then any name already used by a built-in
     * instruction or by another customer-made slot. The open slot is skipped, so re-saving under
     * its own name is allowed. Each rejection also shows the warning label.
     */
    public boolean isNewNameValid(String name) {
        name = name.toUpperCase();
        if (!name.matches("[A-Z]{1,5}")) {
            warningLabel.setVisible(true);
            warningLabel.setText("Meno inštrukcie môže\n"
                    + "byť len slovo\n"
                    + "dĺžky 1 až 5 znakov\n"
                    + "z množiny [A-Z].");
            warningLabel.setStyle(style.setRedLabel());
            return false;
        }
        for (int i = 0; i < generateInstructions.getListOfInstructions().size(); i++) {//Prejde existujžcimi inštrukciami z resources aby skontrolovalo či sa daný názov nevyskytuje inde
            if ((generateInstructions.getListOfInstructions().get(i).getName().equals(name))) {
                thisNameOfInstructionAlreadyExists();
                return false;
            }
        }
        for (int i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++) {//Prejde inštrukciami vytvorenými používateľom (okrem práve otvorenej) aby skontrolovalo či sa daný názov nevyskytuje inde
            if (i == numberOfOpenInstruction) {
                continue;
            }
            if ((generateInstructions.getListOfCustomerMadeInst().get(i).getName().equals(name))) {
                thisNameOfInstructionAlreadyExists();
                return false;
            }
        }
        warningLabel.setText("");
        warningLabel.setStyle(style.setUnactiveLabel());
        warningLabel.setVisible(false);
        return true;
    }

    public void thisNameOfInstructionAlreadyExists() {
        warningLabel.setVisible(true);
        warningLabel.setText("Inštrukcia s týmto\n" + "menom už existuje.");
        warningLabel.setStyle(style.setRedLabel());
    }

    /**
     * Saves the editor state into the open slot; the slot is first overwritten with an empty
     * instruction.
     */
    public void MakeNewInstruction() throws IOException {
        Instruction instructionDelete = new Instruction();
        instructionDelete.setName("");
        instructionDelete.setAddAllowed(false);
        instructionDelete.setInstructionNumber(-1);
        generateInstructions.getListOfCustomerMadeInst().set(numberOfOpenInstruction, instructionDelete);

        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.fillLabels();
        // The chosen mode is remembered because, without the checkbox, saving forces radioButton1
        // and mode 1, and the user's choice is restored afterwards.
        int whatRadioButtonWasSelected = 1;
        if (radioButton1.isSelected()) {
            whatRadioButtonWasSelected = 1;
        }
        if (radioButton2.isSelected()) {
            whatRadioButtonWasSelected = 2;
        }
        if (radioButton3.isSelected()) {
            whatRadioButtonWasSelected = 3;
        }
        Instruction instruction = new Instruction();
        instruction.setName(textField1.getText());
        // Customer-made instructions are numbered after the built-in ones: slot index plus the
        // built-in count.
        instruction.setInstructionNumber(numberOfOpenInstruction + generateInstructions.getListOfInstructions().size());
        if (checkBox1.isSelected()) {
            instruction.setAddAllowed(true);
        } else {
            instruction.setAddAllowed(false);
            radioButton1.setSelected(true);
            instruction.setMode1(true);
        }
        // With the checkbox checked, the stored list starts with the prefix numbers (one, three or
        // five entries, one per prefix label of that mode), followed by the user's micro numbers.
        if (radioButton1.isSelected()) {
            instruction.setMode1(true);
            if (checkBox1.isSelected()) {
                instruction.getListOfMicro1().add(17);
            }
            for (int i = 0; i < listOfMicro.size(); i++) {
                instruction.getListOfMicro1().add(listOfMicro.get(i));
            }
        }
        if (radioButton2.isSelected()) {
            instruction.setMode2(true);
            if (checkBox1.isSelected()) {
                instruction.getListOfMicro2().add(17);
                instruction.getListOfMicro2().add(16);
                instruction.getListOfMicro2().add(8);
            }
            for (int i = 0; i < listOfMicro.size(); i++) {
                instruction.getListOfMicro2().add(listOfMicro.get(i));
            }
        }
        if (radioButton3.isSelected()) {
            instruction.setMode3(true);
            if (checkBox1.isSelected()) {
                instruction.getListOfMicro3().add(17);
                instruction.getListOfMicro3().add(16);
                instruction.getListOfMicro3().add(8);
                instruction.getListOfMicro3().add(16);
                instruction.getListOfMicro3().add(8);
            }
            for (int i = 0; i < listOfMicro.size(); i++) {
                instruction.getListOfMicro3().add(listOfMicro.get(i));
            }
        }
        generateInstructions.getListOfCustomerMadeInst().set(numberOfOpenInstruction, instruction);
        button2.setDisable(false);
        // Reselecting the old radio fires its mode action, which adds prefix labels even though
        // the checkbox is unchecked; getAll5LabelsOutOfVbox2 removes them again.
        if(checkBox1.isSelected()==false){
            if(whatRadioButtonWasSelected==1){
                radioButton1.setSelected(true);
            }
            if(whatRadioButtonWasSelected==2){
                radioButton2.setSelected(true);
            }
            if(whatRadioButtonWasSelected==3){
                radioButton3.setSelected(true);
            }
            getAll5LabelsOutOfVbox2();
        }
        lblsOfInstructions[numberOfOpenInstruction].setText(instruction.getName());
    }

    /**
     * Resets the open slot to an empty instruction numbered -1, resets the editor widgets, and
     * reloads the now empty slot through openInstruction.
     */
    public void DeleteInstruction() throws IOException {
        Instruction instruction = new Instruction();
        instruction.setName("");
        instruction.setAddAllowed(false);
        instruction.setInstructionNumber(-1);
        generateInstructions.getListOfCustomerMadeInst().set(numberOfOpenInstruction, instruction);
        textField1.setText("");
        radioButton1.setSelected(true);
        checkBox1.setSelected(false);
        lblsOfInstructions[numberOfOpenInstruction].setText("----------");
        vBox2.getChildren().clear();
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.fillLabels();
        button2.setDisable(true);
        openInstruction(numberOfOpenInstruction);
    }

    /**
     * Overwrites CusMadeInsts.txt in the working directory, skipping empty-named slots.
     */
    public void writeInstructionsIntoTxtField() throws IOException {
        File file = new File("CusMadeInsts.txt");
        BufferedWriter bw = new BufferedWriter(new FileWriter(file));

        for (int i = 0; i < generateInstructions.getListOfCustomerMadeInst().size(); i++) {
            if (generateInstructions.getListOfCustomerMadeInst().get(i).getName().equals("")) {
                continue;
            }
            Instruction instruction = generateInstructions.getListOfCustomerMadeInst().get(i);
            // Each record holds: name, slot index, instruction number, 1 or 0 for addAllowed, and
            // a line with the mode digits (0, 1 or 2 for modes 1-3). Then comes one micro number
            // per line for each set mode, and a line of ten X characters closes the record.
            bw.write(instruction.getName());
            bw.newLine();
            bw.write(String.valueOf(i));
            bw.newLine();
            bw.write(String.valueOf(instruction.getInstructionNumber()));
            bw.newLine();
            if (instruction.isAddAllowed()) {
                bw.write("1");
            } else {
                bw.write("0");
            }
            bw.newLine();
            if (instruction.isMode1()) {
                bw.write("0");
            }
            if (instruction.isMode2()) {
                bw.write("1");
            }
            if (instruction.isMode3()) {
                bw.write("2");
            }
            bw.newLine();
            if (instruction.isMode1()) {
                for (int j = 0; j < instruction.getListOfMicro1().size(); j++) {
                    bw.write(String.valueOf(instruction.getListOfMicro1().get(j)));
                    bw.newLine();
                }
            }
            if (instruction.isMode2()) {
                for (int j = 0; j < instruction.getListOfMicro2().size(); j++) {
                    bw.write(String.valueOf(instruction.getListOfMicro2().get(j)));
                    bw.newLine();
                }
            }
            if (instruction.isMode3()) {
                for (int j = 0; j < instruction.getListOfMicro3().size(); j++) {
                    bw.write(String.valueOf(instruction.getListOfMicro3().get(j)));
                    bw.newLine();
                }
            }
            bw.write("XXXXXXXXXX");
            bw.newLine();
        }
        bw.close();
    }
}
