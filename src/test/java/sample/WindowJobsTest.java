/*
 * Drives the program's secondary windows: resizing instruction memory, making and deleting a
 * custom instruction, the text code editor, the LED window, the new-project and close prompts, and
 * the info and console windows with dark mode. Each test finds nodes by window title and id
 * through Fx. codeArea is shared with RulesTest to reach the editor's text areas.
 */
package sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.fxmisc.flowless.VirtualizedScrollPane;
import org.fxmisc.richtext.CodeArea;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WindowJobsTest {
    /**
     * Titles of the add-instruction, new-instruction and text code editor windows.
     */
    private static final String INSTRUCTION = "Vyber inštrukciu";
    private static final String NEW = "Vytvor Inštrukciu";
    private static final String EDITOR = "Textový editor kódu";

    @BeforeEach
    void reset() {
        Fx.reset();
    }

    static CodeArea codeArea(String anchorPaneId) {
        AnchorPane pane = Fx.node(EDITOR, anchorPaneId);
        // The anchor pane's first child is a VirtualizedScrollPane wrapping the CodeArea; any
        // other layout fails with ClassCastException.
        return Fx.call(() -> (CodeArea) ((VirtualizedScrollPane<?>) pane.getChildren().get(0)).getContent());
    }

    @Test
    void instructionMemorySizeIsChangedInItsWindow() {
        String title = "Zmeň velkosť pamäte";
        Fx.run(() -> Controller.getCon().ChangeSizeMenu());
        Fx.type(title, "textField1", "5");
        // 5 is below the allowed 10, so the range is shown and confirm stays disabled.
        assertEquals("Len <10; 2040>", Fx.text(title, "label1"));
        assertTrue(Fx.disabled(title, "button1"));
        Fx.type(title, "textField1", "512");
        Fx.fire(title, "button1");
        assertEquals(512, Fx.call(() -> Controller.getCon().getVBox1().getChildren().size()));
        // Data memory gets the remaining 2048 - 512 = 1536 cells.
        assertEquals(1536, Fx.call(() -> Controller.getCon().getVBox2().getChildren().size()));
        // The first data label is label 512 of the shared array, so label indexes run across both
        // memories.
        assertEquals(Controller.getLbls()[512], Fx.call(() -> Controller.getCon().getVBox2().getChildren().get(0)));
    }

    @Test
    void customInstructionIsMadeUsedInAProgramAndDeleted() {
        Fx.run(() -> Controller.getCon().MakeNewInstruction());
        Fx.type(NEW, "textField1", "ADD");
        // A built-in instruction's name is refused, as is "A1" by the naming rule.
        assertEquals("Inštrukcia s týmto\nmenom už existuje.", Fx.text(NEW, "warningLabel"));
        Fx.type(NEW, "textField1", "A1");
        assertTrue(Fx.text(NEW, "warningLabel").startsWith("Meno inštrukcie"));
        Fx.type(NEW, "textField1", "ADDT");
        Fx.fire(NEW, "checkBox1"); // takes an operand, by value
        VBox microInstructions = Fx.node(NEW, "vBox1");
        Fx.clickLabel(microInstructions, 9); // mADD
        // Two clicks add mADD twice to the new instruction.
        Fx.clickLabel(microInstructions, 9);
        Fx.fire(NEW, "button1");
        Fx.clickLabel(Fx.node(NEW, "vBox2"), 2); // selects the second mADD
        Stage newInstruction = Fx.window(NEW);
        Fx.run(newInstruction::close);

        Fx.click(0);
        Fx.addInstruction("ADDT", "5");
        assertEquals("ADDT 5", Fx.cell(0));
        Fx.put(1, "STORE", 1, 2047);
        Fx.put(2, "HALT");
        Fx.run(() -> Controller.getCon().FastSimulation());
        // ACC starts at 0, and 10 shows the operand 5 added once for each mADD.
        assertEquals("10", Fx.cell(2047));

        Fx.run(() -> Controller.getCon().MakeNewInstruction());
        // Reopening the window loads the saved instruction by name.
        assertEquals("ADDT", Fx.text(NEW, "textField1"));
        VBox reopened = Fx.node(NEW, "vBox2");
        Fx.clickLabel(reopened, 2); // a new window has no selection, so the first click only selects
        // The saved instruction lists three micro-instructions, including both mADD.
        assertEquals(3, Fx.call(() -> reopened.getChildren().size()));
        // Deleting the instruction empties its slot and clears cell 0, which used it.
        Fx.fire(NEW, "button2");
        VBox slots = Fx.node(NEW, "vBox0");
        assertEquals("----------", Fx.call(() -> ((Label) slots.getChildren().get(0)).getText()));
        assertEquals("----------", Fx.cell(0));
        Fx.run(Fx.window(NEW)::close);
        Fx.click(0); // the run left cell 2 active
        Fx.click(0);
        ChoiceBox<String> after = Fx.node(INSTRUCTION, "choiceBoxInstruction");
        // The deleted instruction is no longer offered in the add-instruction window.
        assertFalse(Fx.call(() -> after.getItems().contains("ADDT")));
    }

    @Test
    void textCodeEditorWritesValidLinesIntoMemoryAndAsksBeforeLosingEdits() {
        Fx.run(() -> Controller.getCon().setTestingButtonS());
        CodeArea instructions = codeArea("anchorPaneInst");
        // Lowercase "load" is accepted, while the unknown "FOO 1" leaves cell 2 empty.
        Fx.run(() -> instructions.replaceText("load [2047]\nADD 5\nFOO 1"));
        Fx.fire(EDITOR, "buttonInst");
        assertEquals("LOAD [2047]", Fx.cell(0));
        assertEquals("ADD 5", Fx.cell(1));
        assertEquals("----------", Fx.cell(2));
        CodeArea data = codeArea("anchorPaneMem");
        // Line index 1023 of the data editor maps to cell 1024 + 1023 = 2047.
        Fx.run(() -> data.replaceText("\n".repeat(1023) + "10"));
        Fx.fire(EDITOR, "buttonMem");
        assertEquals("10", Fx.cell(2047));

        Fx.run(() -> instructions.appendText("\nHALT")); // an edit not yet written into memory
        // A key press is what triggers the comparison of editor and memory.
        Fx.run(() -> instructions.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.SHIFT, true, false, false, false)));
        // Paragraph 2 holds "FOO 1", whose cell stayed empty; waitFor polls because the restyling
        // may land after the event.
        Fx.waitFor(() -> instructions.getStyleAtPosition(2, 1).contains("highlightMem")); // shown in red
        // Paragraph 1, "ADD 5", matches its cell and keeps the instruction highlight.
        assertTrue(Fx.call(() -> instructions.getStyleAtPosition(1, 1).contains("highlightInst")));

        Stage editor = Fx.window(EDITOR);
        Fx.run(() -> editor.fireEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSE_REQUEST)));
        // With edits not yet written, a close request keeps the editor open and shows the warning
        // window.
        assertTrue(Fx.call(editor::isShowing));
        assertNotNull(Fx.window("Upozornenie"));
        // Confirming in the warning window closes the editor.
        Fx.fire("Upozornenie", "button1");
        assertFalse(Fx.call(editor::isShowing));
    }

    @Test
    void ledDiodsFollowTheWatchedCell() {
        String title = "LED diódy";
        Fx.fill(2046, 5);
        Fx.put(0, "LOAD", 1, 2046);
        Fx.put(1, "STORE", 1, 2047);
        Fx.put(2, "HALT");
        Fx.run(() -> Controller.getCon().showLEDDiods());
        // The watched cell 2047 is empty, so every bit shows 0.
        assertTrue(Fx.text(title, "labelCell").endsWith("00000000 00000000 00000000 00000000"));

        Fx.run(() -> Controller.getCon().FastSimulation());
        // After the run, cell 2047 holds 5, which is 101 in binary.
        assertTrue(Fx.text(title, "labelCell").endsWith("00000000 00000000 00000000 00000101"));
        HBox lowestBits = Fx.node(title, "hBox4");
        String on = new Style().ledON();
        // The LEDs fill hBox4 from the right: child 8 is bit 0, 7 is bit 1 and 6 is bit 2, so 5
        // lights children 8 and 6.
        assertEquals(on, Fx.call(() -> lowestBits.getChildren().get(8).getStyle())); // bit 0
        assertEquals(new Style().ledOFF(), Fx.call(() -> lowestBits.getChildren().get(7).getStyle())); // bit 1
        assertEquals(on, Fx.call(() -> lowestBits.getChildren().get(6).getStyle())); // bit 2

        Fx.type(title, "textFieldValue1", "5");
        // The watched cell must be a data cell, 1024 to 2047.
        assertEquals("Len <1024; 2047>", Fx.text(title, "labelWarning1"));
        assertTrue(Fx.disabled(title, "button1"));
    }

    @Test
    void newProjectAndClosingAskBeforeDiscardingChanges() {
        Fx.fill(2047, 10);
        Fx.run(() -> Controller.getCon().clearLabels());
        // Starting a new project first asks, so memory is untouched until the choice is made.
        assertEquals("10", Fx.cell(2047));
        Fx.fire("Nový projekt", "buttonCloseWithoutSaving");
        assertEquals("----------", Fx.cell(2047));

        Fx.fill(2047, 10);
        Stage main = Fx.call(ClosingWindow::getMainStage);
        Fx.run(() -> main.fireEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSE_REQUEST)));
        // With unsaved changes, the close request keeps the main window open and asks.
        assertTrue(Fx.call(main::isShowing));
        Fx.fire("Zavrieť aplikáciu", "buttonCloseWithoutSaving");
        assertFalse(Fx.call(main::isShowing));
        // The main stage is shown again because later tests in this JVM use it.
        Fx.run(main::show);
    }

    @Test
    void infoAndConsoleWindowsShowTheirTextsAndDarkModeRestylesOpenWindows() {
        Fx.run(() -> Controller.getCon().MBRinfo());
        assertTrue(Fx.text("Informácie", "textArea").startsWith("MBR – obsahuje"));
        Fx.run(() -> {
            ShowInformation.setMode(0);
            ShowInformation.setText("Vlastný text");
            MCWindows.getMcWindows().showInformationWindow();
        });
        assertEquals("Vlastný text", Fx.text("Informácie", "textArea"));
        Stage info = Fx.window("Informácie");
        // Custom text in mode 0 opens a window 400 pixels high.
        assertEquals(400.0, Fx.call(info::getHeight));
        Fx.run(() -> Controller.getCon().pauseSimulation());
        String console = Fx.call(() -> Controller.getCon().getTextAreaSim().getText());
        assertTrue(console.contains("Simulácia je pozastavená"));
        Fx.run(() -> Controller.getCon().textAreaSimulationWriteOpen());
        // The console window shows the same text as the main window's console area.
        assertEquals(console, Fx.text("Výpis z konzoly", "textArea"));

        // The reset left 2047 active, so this opens the value window, which dark mode must restyle
        // too.
        Fx.click(2047);
        Fx.run(() -> Controller.getCon().changeDarkMode());
        try {
            VBox valueWindow = Fx.node("Vyber hodnotu", "vBoxMain");
            assertTrue(Fx.call(valueWindow::getStyle).startsWith("-fx-background-color: #303030"));
            Node consoleText = Fx.node("Výpis z konzoly", "textArea");
            assertTrue(Fx.call(consoleText::getStyle).startsWith("-fx-control-inner-background: #303030"));
            assertTrue(Fx.call(() -> Controller.getCon().getVBoxMain().getStyle()).startsWith("-fx-background-color: #303030"));
        } finally {
            // reset does not touch dark mode, so it is switched back here even when a check fails.
            Fx.run(() -> Controller.getCon().changeDarkMode());
        }
        assertTrue(Fx.call(() -> Controller.getCon().getVBoxMain().getStyle()).startsWith("-fx-background-color: #f4f4f4"));
    }
}
