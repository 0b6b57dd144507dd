/*
 * Controller for a window that shows one data-memory cell as 32 LED labels and as binary text. The
 * user picks the cell by typing a number: textChanging validates each edit and enables the button,
 * and setCellNumber adopts the number. The LED array, the observed cell number and static copies
 * of the FXML nodes are shared statically. This lets setDarkModeOnStatic and setLabelCellStatic
 * restyle the window from elsewhere, but only after initialize has run and set wasOpened.
 */
package sample;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import sample.popularmodel.IntValidator;
import sample.popularmodel.SetChange;

public class LedDiods {
    /**
     * Set by initialize; it guards setDarkModeOnStatic, whose static node references are null
     * until bindToStatic runs.
     */
    public static boolean wasOpened = false;

    // konštruktor
    public LedDiods() {
        // Every construction overwrites the static reference, so getLedDiods returns the most
        // recently created instance.
        ledDiods = this;
    }

    // gettery a settery
    public static LedDiods ledDiods;
    public static LedDiods getLedDiods() {
        return ledDiods;
    }

    // pole svetelných diód
    private static Label[] labels = new Label[32];
    // stav jednotlivých diód
    private static boolean[] booleanLabels = new boolean[32];
    // pole čísiel na popisovanie ledkových diód
    private Label[] labelsNum = new Label[32];
    /**
     * Each caption shows the highest bit index of its row of eight; " 7" is padded to the width of
     * the two-digit captions.
     */
    private Label labelNumbering1 = new Label(" 7");
    private Label labelNumbering2 = new Label("15");
    private Label labelNumbering3 = new Label("23");
    private Label labelNumbering4 = new Label("31");
    // každý hbox predstavuje osem leddiód
    @FXML
    private HBox hBox1;
    @FXML
    private HBox hBox2;
    @FXML
    private HBox hBox3;
    @FXML
    private HBox hBox4;

    // hbox čísiel
    @FXML
    private HBox hBoxNum4;

    // label s informáciami o bunke
    @FXML
    private Label labelCell;


    // sledovaná bunka pamäte
    public static int cellNumber = 2047;
    /**
     * Produces the 32-digit binary text shown in labelCell.
     */
    private SetChange setChange = new SetChange();
    /**
     * The source of the observed cell's value and of the lowest allowed cell number,
     * getLengthOfInstructionData.
     */
    private DataMemory dataMemory = new DataMemory();
    private IntValidator intValidator = new IntValidator();

    // trieda pre zafarbenie komponentov do dark módu alebo light módu
    private Style style = new Style();

    private File fileOn = new File("ledON.png");
    private Image imageOn = new Image(fileOn.toURI().toString());
    private File fileOff = new File("ledOFF.png");
    private Image imageOff = new Image(fileOff.toURI().toString());

    // nastavovanie dark/light módu
    private void setDarkMode(){
        style.setDarkModeON(style.isDarkModeON());

        label1.setStyle(style.setUnactiveLabel());
        textFieldValue1.setStyle(style.setActiveLabel());
        button1.setStyle(style.setActiveLabel());
        labelCell.setStyle(style.setUnactiveLabel());
        vBox.setStyle(style.setVBox());
        labelNumbering1.setStyle(style.setUnactiveLabel(10));
        labelNumbering2.setStyle(style.setUnactiveLabel(10));
        labelNumbering3.setStyle(style.setUnactiveLabel(10));
        labelNumbering4.setStyle(style.setUnactiveLabel(10));
    }

    @FXML
    private VBox vBox;

    @FXML
    private TextField textFieldValue1;

    @FXML
    private Button button1;

    @FXML
    private Label label1;

    @FXML
    private Label labelWarning1;

    // statické odkazy na komponenty pre zmenu módu zvonku
    private static Label label1Static;
    private static TextField textFieldValue1Static;
    private static Button button1Static;
    private static Label labelCellStatic;
    private static VBox vBoxStatic;
    private static Label labelNumbering1Static;
    private static Label labelNumbering2Static;
    private static Label labelNumbering3Static;
    private static Label labelNumbering4Static;

    /**
     * Must run after FXML injection, or the static copies would be null; initialize calls it just
     * before setDarkModeOnStatic.
     */
    public void bindToStatic(){
        label1Static = label1;
        textFieldValue1Static = textFieldValue1;
        button1Static = button1;
        labelCellStatic = labelCell;
        vBoxStatic = vBox;
        labelNumbering1Static = labelNumbering1;
        labelNumbering2Static = labelNumbering2;
        labelNumbering3Static = labelNumbering3;
        labelNumbering4Static = labelNumbering4;
    }

    /**
     * Does nothing before the window is opened. Afterwards it restyles every bound node from a new
     * Style instance and recolours the LEDs from the current cell value.
     */
    public static void setDarkModeOnStatic(){
        if (wasOpened){
            Style style = new Style();
            label1Static.setStyle(style.setUnactiveLabel());
            textFieldValue1Static.setStyle(style.setActiveLabel());
            button1Static.setStyle(style.setActiveLabel());
            labelCellStatic.setStyle(style.setUnactiveLabel());
            vBoxStatic.setStyle(style.setVBox());
            labelNumbering1Static.setStyle(style.setUnactiveLabel(10));
            labelNumbering2Static.setStyle(style.setUnactiveLabel(10));
            labelNumbering3Static.setStyle(style.setUnactiveLabel(10));
            labelNumbering4Static.setStyle(style.setUnactiveLabel(10));

            setLabelCellStatic();
        }
    }

    // inicializácia komponentov
    public void initialize() {
        // Set first, so the setDarkModeOnStatic call at the end of this method passes its guard.
        wasOpened = true;
        // nastavujeme šírku labela
        labelCell.setStyle(style.setUnactiveLabel(168, 32));
        // The button stays disabled until textChanging accepts an entry.
        button1.setDisable(true);

        // naplnenie poľa svetelnými diódami
        for (int i = 0; i < 32; i++) {
            // Each call replaces all 32 static LED labels with fresh ones, and the HBoxes are
            // refilled with these new labels below.
            labels[i] = new Label("\uD83D\uDCA1");
        }

        // naplnenie hboxov príslušnými svetelnými diódami
        fillHBoxes(hBox4, 0);
        // hBox4 receives bits 0–7 and hBox1 bits 24–31. Because fillHBoxes reverses the order,
        // each row reads from its highest bit on the left down to its lowest on the right.
        fillHBoxes(hBox3, 8);
        fillHBoxes(hBox2, 16);
        fillHBoxes(hBox1, 24);

        // pridanie labelu s číslom priamo do konkrétneho hboxu kvôli správnemu poradiu
        addNumbering();

        // TextListener pre textové pole
        textFieldValue1.textProperty().addListener((observable, oldValue, newValue) -> textChanging(newValue));
        // Fills the text and LEDs from the current cellNumber, which starts at 2047 or keeps the
        // value from an earlier window.
        setLabelCell();

        // dark mode
        bindToStatic();
        setDarkModeOnStatic();
    }

    // fill pre labelNum
    private void fillLabelsNum (){
        for (int i = 0; i < 8; i++){
            hBoxNum4.getChildren().add(labelsNum[i]);
        }
    }

    // fill pre hboxy, diódy sa radia v opačnom poradí
    private void fillHBoxes (HBox hbox,int num) {
        // Clearing first means a repeat call does not duplicate LEDs. Each added label is moved to
        // index 0 by toBack, so for num 0 the row ends as 7, 6, …, 0.
        hbox.getChildren().clear();
        for (int i = num; i < 8+num; i++){
            hbox.getChildren().add(labels[i]);
            hbox.getChildren().get(hbox.getChildren().size() - 1).toBack();
        }
    }

    // pridanie čísel na začiatok každého hboxu
    private void addNumbering (){
        // Each caption is appended and then moved to index 0, so it sits left of the LEDs; hBox4,
        // for example, reads " 7" followed by bits 7 down to 0.
        hBox4.getChildren().add(labelNumbering1);
        hBox4.getChildren().get(hBox4.getChildren().size() - 1).toBack();
        hBox3.getChildren().add(labelNumbering2);
        hBox3.getChildren().get(hBox3.getChildren().size() - 1).toBack();
        hBox2.getChildren().add(labelNumbering3);
        hBox2.getChildren().get(hBox2.getChildren().size() - 1).toBack();
        hBox1.getChildren().add(labelNumbering4);
        hBox1.getChildren().get(hBox1.getChildren().size() - 1).toBack();
    }

    // odstránenie čísel z hboxov
    private void removeNumbering (){
        // A row holds exactly 8 LEDs without its caption, so removing index 0 only when the size
        // exceeds 8 drops the caption and never an LED.
        if (hBox4.getChildren().size() > 8) {
            hBox4.getChildren().remove(0);
        }
        if (hBox3.getChildren().size() > 8) {
            hBox3.getChildren().remove(0);
        }
        if (hBox2.getChildren().size() > 8) {
            hBox2.getChildren().remove(0);
        }
        if (hBox1.getChildren().size() > 8) {
            hBox1.getChildren().remove(0);
        }

    }

    // nastaví text labelCell a rozsvieti diódy podľa bitov hodnoty
    public void setLabelCell(){
        // The value is read from the cell list at index cellNumber. An index outside that list
        // throws here, before any labels change.
        int value = dataMemory.getCell().get(cellNumber);
        labelCell.setText("Hodnota v bunke č. "+cellNumber+" :\n"+ setChange.getDecToBinStrForRegisters(32, value));

        for (int i = 0; i < 32; i++){
            // The int is widened to long for the mask test. For example, value 5 lights LEDs 0 and
            // 2, and a negative value lights LED 31, because bit 31 survives sign extension.
            if ((value & (1L << (i))) == (1L << (i))) {
                labels[i].setStyle(style.ledON());
                // Keeps a record of each LED's state alongside its style; the static variant below
                // does not update it.
                booleanLabels[i] = true;
            } else {
                labels[i].setStyle(style.ledOFF());
                booleanLabels[i] = false;
            }

        }
    }

    // rozsvieti diódy podľa bitov hodnoty bez zmeny textu
    public static  void setLabelCellStatic(){
        // Recolours the LEDs only and leaves labelCell's text unchanged. It reads through its own
        // new DataMemory and styles through its own new Style instance.
        DataMemory dataMemory = new DataMemory();
        Style style = new Style();
        int value = dataMemory.getCell().get(cellNumber);
        for (int i = 0; i < 32; i++){
            if ((value & (1L << (i))) == (1L << (i))) {
                labels[i].setStyle(style.ledON());
            } else {
                labels[i].setStyle(style.ledOFF());
            }

        }
    }

    // nastavenie čísla bunky
    public void setCellNumber(){
        // ak je text zadaný správne
        if (intValidator.isInteger(textFieldValue1.getText())
                && Integer.valueOf(textFieldValue1.getText()) >= dataMemory.getLengthOfInstructionData()) {
            // cellNumber is static, so the new choice persists across window instances. The 2047
            // upper limit is checked only in textChanging, which controls the button.
            cellNumber = Integer.parseInt(textFieldValue1.getText());
            setLabelCell();
        } else {
            // Re-running validation shows the reason and keeps the button disabled.
            textChanging(textFieldValue1.getText());
        }
    }

    // ak sledovaná bunka leží pod koncom inštrukčných dát, presunie sa na najnižšiu povolenú bunku
    public void setObservedCellFromOtherWindow(){
        // Example: if instruction data now ends at 100 and cell 50 is observed, the field becomes
        // "100". The listener validates it, and setCellNumber then adopts cell 100.
        int value = dataMemory.getLengthOfInstructionData();
        if (value > cellNumber){
            textFieldValue1.setText(""+value);
            setCellNumber();
        }
    }

    // overenie zadaného čísla bunky; tlačidlo je povolené len pre celé číslo
    // v intervale <dĺžka inštrukčných dát; 2047>
    public void textChanging(String text){
        // Example: "3000" parses but exceeds 2047, so the button is disabled with the range
        // message; "abc" fails parsing and gets the format message instead.
        if (intValidator.isInteger(text)){
            int numberInTextfield = Integer.parseInt(text);
            if (numberInTextfield <= 2047 && numberInTextfield >= dataMemory.getLengthOfInstructionData()) {
                setCellValidity(false, "OK");
            } else {
                setCellValidity(true, "Len <"+dataMemory.getLengthOfInstructionData()+"; 2047>");
            }
        } else {
            setCellValidity(true, "Hodnota má zlý formát");
        }
    }

    // nastaví platnosť zadania
    private void setCellValidity (boolean b, String s){
        // b is true for invalid input: the button is disabled and the warning turns red. For false
        // the button is enabled and the warning is green.
        button1.setDisable(b);
        labelWarning1.setText(s);
        if (b){
            labelWarning1.setStyle(style.setRedLabel());
        } else {
            labelWarning1.setStyle(style.setGreenLabel());
        }
    }
}
