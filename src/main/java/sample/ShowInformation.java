/*
 * Drives a read-only text window loaded through FXML, whose content is chosen by static fields
 * that are set before loading. Callers set mode, and for mode 0 also text, and then load the view.
 * initialize reads these fields, fills the text area and marks the class as initialized.
 * textAreaStatic keeps the most recently loaded area, so changeDarkModeOnStatic can restyle it
 * from code that holds no controller instance. Because mode and text are static, every window
 * created later sees the last values that were set.
 */
package sample;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;

public class ShowInformation {
    @FXML
    private TextArea textArea;
    /**
     * Selects the content in initialize: 0 shows text, 1 to 4 show fixed passages, and 10 to 15
     * show a single register entry. Any other value leaves the text area unset.
     */
    private static int mode;
    private static String text;

    /**
     * Never reset to false, so once the first window has loaded, changeDarkModeOnStatic restyles
     * whichever area was bound last, even if its window has since closed.
     */
    private static boolean hasBeenInitialized = false;
    private static TextArea textAreaStatic;


    public static void setMode(int mode) {
        ShowInformation.mode = mode;
    }

    public static String getText() {
        return text;
    }

    public static void setText(String text) {
        ShowInformation.text = text;
    }

    /**
     * Must run after FXML injection, as it does inside initialize; an earlier call would store
     * null in textAreaStatic.
     */
    public void bindStatic () {
        textAreaStatic = textArea;
    }

    /**
     * The hasBeenInitialized guard keeps a call made before any window exists from dereferencing a
     * null textAreaStatic. Once a window exists, it applies the style string returned by
     * Style.setTextArea().
     */
    public  static void changeDarkModeOnStatic () {
        if(hasBeenInitialized){
            Style style = new Style();
            textAreaStatic.setStyle(style.setTextArea());
        }
    }

    /**
     * JavaFX calls this after injecting textArea. bindStatic must come before
     * changeDarkModeOnStatic so the style lands on this window's area and not on a previous one.
     */
    public void initialize () {
        textArea.setEditable(false);
        hasBeenInitialized = true;
        bindStatic();
        changeDarkModeOnStatic();

        // Only mode 0 shows caller-supplied text and makes the window resizable and 400 high. If
        // setText was never called, the area receives null.
        if(mode == 0) {
            textArea.setText(text);
            Platform.runLater(() -> { // Scénu a okno dostane textArea až po načítaní
                Stage stage = (Stage) textArea.getScene().getWindow();
                stage.setResizable(true);
                stage.setHeight(400);
            });
        }

        if(mode == 1){
            textArea.setText("MBR – obsahuje údaje načítané z pamäte a údaje ktoré sa budú do pamäte zapisovať.\n" +
                    "ACC – uchováva výsledky výpočtov z ALU a slúži ako operand pri vstupe údajov do ALU.\n" +
                    "MAR – uchováva adresu inštrukcie v RAM alebo adresu hodnoty v RAM.\n" +
                    "IR – má na starosti interakciu procesora a prijímanie inštrukcií, tie následne posiela\n" +
                    " do dekódera.\n" +
                    "PC – slúži na ukladanie nasledujúcej adresy inštrukcie v pamäti RAM."
            );
        }
        if(mode == 2){
            textArea.setText("ALU\n" +
                    "\n" +
                    "Aritmeticko-logická jednotka sa po anglicky nazýva arithmetic logic unit, často\n" +
                    "sa však používa len skratka ALU. ALU je hlavnou časťou procesora, pretože ALU je\n" +
                    "tá časť procesora ktorá vykonáva samotné výpočty, napr. negácia, sčítanie, \n" +
                    "odčítanie, násobenie, delenie, bitové operácie… Vstupné hodnoty do ALU sú údaje\n" +
                    "ktoré prichádzajú z operandov ( pri mojom riešení z MBR a ACC). Taktiež musí ALU\n" +
                    "pri každej operácií vedieť akú operáciu má vykonať, výstup z ALU tvorí výsledná\n" +
                    "hodnota po vykonaní operácie."
            );
        }
        if(mode == 3) {
            textArea.setText(
                    "Centrálna riadiaca jednotka\n" +
                            "\n" +
                            "Riadiaca jednotka spracováva signály a dáta ktoré vchádzajú do procesora \n" +
                            "(údaje najskôr dekóduje dekóder). Komunikuje s ALU, pamäťou, a vstupnými a výstupnými \n" +
                            "zariadeniami procesora. Údaje ktoré do nej prichádzajú sa skladajú do mikroinštrukcií\n" +
                            "a tými dáva ďalej pokyny ALU a umožňuje načítavanie a ukladanie údajov z pamäte \n" +
                            "a niektorých registrov."
            );
        }
        if(mode == 4){
            textArea.setText("Táto aplikácia vznikla ako bakalárska práca na STU FIIT.");
        }

        // Codes 10 to 15 show one entry each. Codes 10 to 14 repeat single lines of the mode 1
        // summary, and 15 adds the status-flag notes. These codes never collide with the if blocks
        // above, because those only match 0 to 4.
        switch (mode){
            case 10:
                textArea.setText("MBR – obsahuje údaje načítané z pamäte a údaje ktoré sa budú do pamäte zapisovať.");
                break;
            case 11:
                textArea.setText("ACC – uchováva výsledky výpočtov z ALU a slúži ako operand pri vstupe údajov do ALU.");
                break;
            case 12:
                textArea.setText("MAR – uchováva adresu inštrukcie v RAM alebo adresu hodnoty v RAM.");
                break;
            case 13:
                textArea.setText("IR – má na starosti interakciu procesora a prijímanie inštrukcií, tie následne posiela\n" +
                        " do dekódera.");
                break;
            case 14:
                textArea.setText("PC – slúži na ukladanie nasledujúcej adresy inštrukcie v pamäti RAM.");
                break;
            case 15:
                textArea.setText("SR - uchováva hodnoy stavu procesora. Niektoré inštrukcie tieto hodnoty nastavujú\n" +
                        "iné ich používajú pri svojom fungovaní.\n" +
                        "\n" +
                        "Compare flag - jeho nastavenie a použitie nie je pevne stanovené. V tomto simulátore\n" +
                        "sa nastavuje pri inštrukcií CMP, a používa sa pri podmienených skokoch JC, JNC.\n" +
                        "Overflow flag - nastavuje sa pri pretečení hodnoty výsledku aritmetických operácií.\n" +
                        "Negative flag - nastavuje sa pri zápornom výsledku aritmetických operácií.\n" +
                        "Zero flag - nastavuje sa, ak je výsledok aritmetických operácií 0.");
                break;
        }
    }
}
