/*
 * Runs a small program through the Controller the way the user would: a fast run to the end, steps
 * forward and back by micro-instruction and by instruction, a timed run that is paused and ended,
 * breakpoints and restoring memory after a run. Results are read from memory cells, register
 * labels, the highlighted decoder label and the end window.
 */
package sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.Node;
import javafx.scene.control.Label;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sample.simulation.SimulationData;
import sample.simulation.SimulationMemory;

class SimulationJobsTest {
    /**
     * Title of the window shown when a run ends.
     */
    private static final String END = "X";

    @BeforeEach
    void reset() {
        Fx.reset();
    }

    /** LOAD [2047]; ADD 5; STORE [2046]; HALT with 10 in cell 2047. */
    private void program() {
        // Mode 1 shows as "[2047]", an absolute data address, while ADD takes the immediate 5.
        Fx.put(0, "LOAD", 1, 2047);
        Fx.put(1, "ADD", 0, 5);
        Fx.put(2, "STORE", 1, 2046);
        Fx.put(3, "HALT");
        Fx.fill(2047, 10);
    }

    /**
     * Reads a register label on the FX thread.
     */
    private static String register(Label label) {
        return Fx.call(label::getText);
    }

    /**
     * Returns the text of the decoder label whose style equals the active style exactly, or null
     * when no label has it.
     */
    private static String highlightedMicroInstruction() {
        return Fx.call(() -> {
            String active = new Style().setActiveLabel();
            for (Node node : Controller.getCon().getvBoxDecoder().getChildren())
                if (active.equals(node.getStyle())) return ((Label) node).getText();
            return null;
        });
    }

    @Test
    void fastRunEndsAtHaltWithTheResultInMemory() {
        program();
        Fx.run(() -> Controller.getCon().FastSimulation());
        // 10 from cell 2047 plus 5 gives 15 in cell 2046.
        assertEquals("15", Fx.cell(2046));
        assertEquals("Simulácia skončila\núspešne.", Fx.text(END, "label1"));
        assertTrue(Fx.call(() -> Controller.getCon().getTextAreaALU().getText()).contains("10 + 5 = 15"));
        assertFalse(SimulationData.getSimulationData().isRunning());
    }

    @Test
    void microStepsGoForwardAndBack() {
        program();
        Controller con = Fx.call(Controller::getCon);
        Fx.run(con::InstructionButtonAction);
        Fx.run(con::InstructionButtonAction); // LOAD [2047] and the next PC => MAR
        assertEquals("1", register(con.getLabelMAR1()));
        // The highlighted label is the next micro-instruction, so READ MEM follows the PC => MAR
        // that has already set MAR to 1.
        assertEquals("READ MEM", highlightedMicroInstruction());

        Fx.run(con::MicroBack);
        assertEquals("2047", register(con.getLabelMAR1()));
        // One micro step back restores MAR to 2047 but leaves ACC at 10, because LOAD is already
        // complete.
        assertEquals("10", register(con.getLabelACC1()));
        assertEquals("PC => MAR", highlightedMicroInstruction());

        // Stepping forward again repeats the same PC => MAR.
        Fx.run(con::MicroButtonAction);
        assertEquals("1", register(con.getLabelMAR1()));
        assertEquals("READ MEM", highlightedMicroInstruction());
    }

    @Test
    void instructionStepsGoForwardAndBack() {
        program();
        Controller con = Fx.call(Controller::getCon);
        Fx.run(con::InstructionButtonAction);
        Fx.run(con::InstructionButtonAction);
        // After two instruction steps LOAD is done: ACC is 10 and PC points at the ADD in cell 1.
        assertEquals("10", register(con.getLabelACC1()));
        assertEquals("1", register(con.getLabelPC1()));
        Fx.run(con::InstructionButtonAction);
        assertEquals("15", register(con.getLabelACC1()));
        assertEquals("2", register(con.getLabelPC1()));

        // One instruction back undoes the ADD, restoring both ACC and PC.
        Fx.run(con::InstructionBackButtonAction);
        assertEquals("10", register(con.getLabelACC1()));
        assertEquals("1", register(con.getLabelPC1()));
    }

    @Test
    void timedRunUsesTheIntervalAndPausesAndStops() throws Exception {
        Fx.put(0, "NOP");
        // NOP followed by JMP 0 loops without end, so the run has to be stopped.
        Fx.put(1, "JMP", 0, 0);
        Fx.run(() -> Controller.getCon().openAddMiliseconds());
        // 20 ms between steps allows up to 50 steps per second; the check below asks for only 8.
        Fx.type("Nastav intervaly", "textFieldValue1", "20");
        Fx.fire("Nastav intervaly", "button1");

        Fx.run(() -> Controller.getCon().startTimingSim());
        Thread.sleep(1000);
        Fx.run(() -> Controller.getCon().pauseSimulation());
        int steps = Fx.call(() -> new SimulationMemory().getCurrentIndex());
        assertTrue(steps >= 8, "only " + steps + " steps in a second");
        Thread.sleep(300);
        // No step is recorded after the pause, even with 300 ms more waiting.
        assertEquals(steps, Fx.call(() -> new SimulationMemory().getCurrentIndex()));
        assertTrue(Fx.call(() -> Controller.getCon().getTextAreaSim().getText()).contains("Simulácia je pozastavená"));

        Fx.run(() -> Controller.getCon().simulationEndButton());
        // Ending the run clears the recorded steps and returns the decoder to PC => MAR.
        assertEquals(0, Fx.call(() -> new SimulationMemory().getCurrentIndex()));
        assertEquals("PC => MAR", highlightedMicroInstruction());
        assertEquals("Simulácia skončila\núspešne.", Fx.text(END, "label1"));
    }

    @Test
    void breakpointPausesTheRunWhenItsCellIsReadAndClearAllRemovesThem() {
        program();
        // Cell 3 is made active first, so the click at 2 only makes that cell active.
        Fx.click(3);
        Fx.run(() -> Controller.getCon().addCurrentBreakPoint());
        Fx.click(2);
        Fx.run(() -> Controller.getCon().addCurrentBreakPoint());
        Fx.run(() -> Controller.getCon().FastSimulation());
        // No end window opens, because the run paused before finishing.
        assertNull(Fx.window(END));
        assertEquals("----------", Fx.cell(2046)); // paused on reading STORE
        assertEquals("10", Fx.cell(2047));
        assertFalse(SimulationData.getSimulationData().isRunning());

        Fx.run(() -> Controller.getCon().clearBreakPoints());
        assertFalse(Fx.call(() -> new DataMemory().getCellBreakPoint().contains(true)));
        // Clearing all breakpoints also gives cell 3's label back its inactive style.
        assertEquals(new Style().setUnactiveLabel(), Fx.call(() -> Controller.getLbls()[3].getStyle()));
        // With no breakpoints left, the next run reaches HALT and stores 15.
        Fx.run(() -> Controller.getCon().FastSimulation());
        assertEquals("15", Fx.cell(2046));
    }

    @Test
    void memoryIsRestoredToBeforeTheSimulation() {
        program();
        // Storing into the source cell replaces its 10 with 15, which shows whether memory is
        // restored.
        Fx.put(2, "STORE", 1, 2047);
        Fx.run(() -> Controller.getCon().FastSimulation());
        assertEquals("15", Fx.cell(2047));
        Fx.run(() -> Controller.getCon().setCellsToBeforeSimulation());
        assertEquals("10", Fx.cell(2047));
    }
}
