/*
 * Edits single memory cells through the add-instruction and value windows and through Controller
 * actions, then checks the labels and memory. It also checks that moving active cells carries
 * their content and breakpoint along, and that both text exports write the expected layout and
 * pass a failed write up as an IOException. Each test starts from Fx.reset.
 */
package sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.control.ChoiceBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sample.simulation.SimulationData;

class MemoryJobsTest {
    /**
     * Titles of the add-instruction window and the value window, used to find their nodes.
     */
    private static final String INSTRUCTION = "Vyber inštrukciu";
    private static final String VALUE = "Vyber hodnotu";

    @BeforeEach
    void reset() {
        Fx.reset();
    }

    @Test
    void instructionIsAddedFromTheMenuIntoTheActiveCellAndDeleted() {
        Fx.click(5); // the first click makes the cell active
        // The menu action opens the add-instruction window for the active cell, which the click
        // made cell 5.
        Fx.run(() -> Controller.getCon().addInstructionFromMenu());
        ChoiceBox<String> choice = Fx.node(INSTRUCTION, "choiceBoxInstruction");
        Fx.run(() -> choice.setValue("LOAD"));
        // radioButton2 selects the addressing shown as "[2047]" in the cell label.
        Fx.fire(INSTRUCTION, "radioButton2");
        Fx.type(INSTRUCTION, "textFieldValue", "2047");
        Fx.fire(INSTRUCTION, "button1");
        assertEquals("LOAD [2047]", Fx.cell(5));
        // Cell 0 was active after the reset; staying empty shows the instruction went only into
        // cell 5.
        assertEquals("----------", Fx.cell(0));

        Fx.click(5); // a click on the active cell opens the window
        Fx.fire(INSTRUCTION, "button2");
        assertEquals("----------", Fx.cell(5));
        assertFalse(Fx.full(5));
    }

    @Test
    void valueIsAddedIntoADataCellAndDeleted() {
        // The reset left cell 2047 active, so this single click already opens the value window.
        Fx.click(2047);
        Fx.type(VALUE, "textFieldValue", "abc");
        // Non-numeric input keeps the confirm button disabled.
        assertTrue(Fx.disabled(VALUE, "button1"));
        Fx.type(VALUE, "textFieldValue", "10");
        Fx.fire(VALUE, "button1");
        assertEquals("10", Fx.cell(2047));

        Fx.click(2047);
        // Reopening the window pre-fills the field with the cell's current value.
        assertEquals("10", Fx.text(VALUE, "textFieldValue"));
        Fx.fire(VALUE, "button2");
        assertEquals("----------", Fx.cell(2047));
        assertFalse(Fx.full(2047));
    }

    @Test
    void activeCellsMoveWithTheirContentAndBreakpoint() {
        Fx.put(0, "HALT");
        Fx.fill(2047, 10);
        // Sets a breakpoint on the active instruction cell, which is cell 0 after the reset.
        Fx.run(() -> Controller.getCon().addCurrentBreakPoint());
        Fx.run(() -> Controller.getCon().moveInstructionDOWN());
        Fx.run(() -> Controller.getCon().moveDataUP());

        assertEquals("----------", Fx.cell(0));
        assertEquals("HALT", Fx.cell(1));
        // The active instruction index follows the moved content from 0 to 1, and the breakpoint
        // flag moves with it.
        assertEquals(1, SimulationData.getSimulationData().getInstructionActive());
        assertEquals(false, Fx.call(() -> new DataMemory().getCellBreakPoint().get(0)));
        assertEquals(true, Fx.call(() -> new DataMemory().getCellBreakPoint().get(1)));
        assertEquals("10", Fx.cell(2046));
        assertEquals("----------", Fx.cell(2047));
        // Moving data up takes the value and the active index from 2047 to 2046.
        assertEquals(2046, SimulationData.getSimulationData().getValueActive());
    }

    @Test
    void memoryIsExportedIntoTextFilesAndAFailedWriteIsNotDropped(@TempDir Path folder) throws Exception {
        Fx.put(0, "LOAD", 1, 2047);
        Fx.fill(2047, -10);
        ExportMemoryInTxtFiles export = Fx.call(ExportMemoryInTxtFiles::new);
        // The folder chooser normally fills this private field; reflection points the export at
        // the temporary folder instead.
        Field chosen = ExportMemoryInTxtFiles.class.getDeclaredField("fileDirectory"); // set by the folder chooser
        chosen.setAccessible(true);
        chosen.set(export, folder.toFile());
        Fx.run(export::exportValueMemory);
        Fx.run(export::exportInstructionMemory);
        // The data file starts at cell 1024, the first data cell, and an empty cell is written as
        // its number followed by a space.
        assertTrue(Files.readString(folder.resolve("DataMemory.txt")).startsWith("1024 \n"));
        assertTrue(Files.readString(folder.resolve("DataMemory.txt")).endsWith("\n2047 -10"));
        // Instruction indexes are right-aligned to four characters, and the empty cell 1 is
        // written as "   1 ".
        assertTrue(Files.readString(folder.resolve("InstructionMemory.txt")).startsWith("   0 LOAD [2047]\n   1 \n"));

        for (String name : new String[] {"DataMemory.txt", "InstructionMemory.txt"}) {
            Files.delete(folder.resolve(name));
            // A directory with the file's name makes the later write fail.
            Files.createDirectory(folder.resolve(name)); // a file that cannot be written
        }
        // The exports run on the test thread, not through Fx.run, so the IOException reaches
        // assertThrows instead of being wrapped in an AssertionError.
        assertThrows(IOException.class, export::exportValueMemory);
        assertThrows(IOException.class, export::exportInstructionMemory);
    }
}
