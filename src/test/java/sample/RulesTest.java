/*
 * Checks the rules the program enforces: which instruction memory sizes are allowed, how cells are
 * encoded and decoded, how the status register flags are set, why a run ends, and how conditional
 * jumps and rotation behave. It also covers how the input windows and the text code editor accept
 * or reject operands, and what counts as a change worth saving. Most checks build a tiny program
 * with Fx.put and Fx.fill and run it to the end on the FX thread.
 */
package sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.control.ChoiceBox;

import org.fxmisc.richtext.CodeArea;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sample.simulation.Registers;
import sample.simulation.SimulationData;

class RulesTest {
    /**
     * Title of the add-instruction window.
     */
    private static final String INSTRUCTION = "Vyber inštrukciu";

    @BeforeEach
    void reset() {
        Fx.reset();
    }

    /**
     * Asks CheckValidity whether instruction memory could be resized to size with the current
     * memory contents.
     */
    private static boolean sizeChangeAllowed(int size) {
        return Fx.call(() -> new CheckValidity().checkIfPossibleSizeChange(size));
    }

    /**
     * Returns the lowest and the highest allowed size joined as "low;upper".
     */
    private static String limits() {
        return Fx.call(() -> new CheckValidity().checkLowLimit() + ";" + new CheckValidity().checkUpperLimit());
    }

    @Test
    void instructionMemorySizeStaysInItsRangeAndClearOfInstructionsAndAddresses() {
        // Sizes from 10 to 2040 are allowed on empty memory; 1024, the current size, is refused as
        // no change.
        assertFalse(sizeChangeAllowed(9));
        assertTrue(sizeChangeAllowed(10));
        assertTrue(sizeChangeAllowed(2040));
        assertFalse(sizeChangeAllowed(2041));
        assertFalse(sizeChangeAllowed(1024));
        assertEquals("10;2040", limits());

        Fx.put(1023, "HALT"); // the last instruction cell would fall into data memory
        // Keeping cell 1023 needs a size of at least 1024, so 512 is refused and the lower limit
        // becomes 1024.
        assertFalse(sizeChangeAllowed(512));
        assertTrue(sizeChangeAllowed(1100));
        assertEquals("1024;2040", limits());
        // A fresh reset clears the HALT, so only the jump below sets the lower limit.
        Fx.reset();
        Fx.put(0, "JMP", 0, 700); // a jump target would leave instruction memory
        // A jump to 700 needs cell 700 inside instruction memory, so the size must be at least
        // 701.
        assertFalse(sizeChangeAllowed(700));
        assertTrue(sizeChangeAllowed(701));
        Fx.put(1, "LOAD", 1, 1100); // an absolute address would fall into instruction memory
        // Absolute address 1100 must stay in data memory, so the size can be at most 1100;
        // together the limits are 701;1100.
        assertFalse(sizeChangeAllowed(1101));
        assertTrue(sizeChangeAllowed(1100));
        assertEquals("701;1100", limits());
        Fx.fill(1050, 7); // a value would fall into instruction memory
        // A value stored in cell 1050 lowers the upper limit to 1050.
        assertFalse(sizeChangeAllowed(1051));
        assertTrue(sizeChangeAllowed(1050));
        assertEquals("701;1050", limits());
    }

    @Test
    void cellIsDecodedAsTheWindowAndTheEditorEncodeIt() {
        Fx.click(0);
        // Entered through the window, the operand -5 is stored with mode 0.
        Fx.addInstruction("ADD", "-5");
        assertEquals("ADD -5", Fx.cell(0));

        Fx.run(() -> Controller.getCon().setTestingButtonS());
        CodeArea code = WindowJobsTest.codeArea("anchorPaneInst");
        // "add - 5" differs in case and spacing but is expected to encode the same as "ADD -5".
        Fx.run(() -> code.replaceText("ADD -5\nadd - 5\nLOAD [mem 1030]"));
        Fx.fire("Textový editor kódu", "buttonInst");
        DataMemory memory = new DataMemory();
        assertEquals(Fx.call(() -> memory.getCell().get(0)), Fx.call(() -> memory.getCell().get(1)));
        // -5 * 256 is -5 shifted past the 8 bits of mode and number, with both of those 0.
        assertEquals(-5 * 256, Fx.call(() -> memory.getCell().get(1)));
        assertEquals(0, Fx.call(() -> memory.getNumberOfInstruction(1)));
        assertEquals(0, Fx.call(() -> memory.getAddMode(1)));
        assertEquals(-5, Fx.call(() -> memory.getRealValue(1)));
        // The sign reads 1 for the negative operand, and the signed value passed to MBR is -5
        // again.
        assertEquals(1, Fx.call(() -> memory.getSign(1)));
        assertEquals(-5, Fx.call(() -> memory.getValueWithSignIRadrToMBR(1)));
        assertEquals(2, Fx.call(() -> memory.getNumberOfInstruction(2)));
        // "[mem 1030]" decodes as mode 2 with value 1030, and the label shows the same text back.
        assertEquals(2, Fx.call(() -> memory.getAddMode(2)));
        assertEquals(1030, Fx.call(() -> memory.getRealValue(2)));
        assertEquals("LOAD [mem 1030]", Fx.cell(2));
    }

    @Test
    void statusRegisterFlags() {
        Registers registers = new Registers();
        Fx.run(() -> {
            registers.setSR(0);
            registers.setACC(0);
            registers.aritmeticSet();
            assertEquals(0b0001, registers.getSR());
            registers.setACC(-3);
            registers.aritmeticSet();
            assertEquals(0b0010, registers.getSR());
            // Adding 1L makes the sum a long, so the value passed is one above the int range
            // instead of wrapping to Integer.MIN_VALUE.
            registers.setOverflow(Integer.MAX_VALUE + 1L);
            assertEquals(0b0110, registers.getSR());
            registers.setACC(7);
            registers.aritmeticSet();
            registers.setMBR(7);
            registers.cmpSet();
            // With ACC and MBR both 7 the flags read 0b1100; with MBR 6 they read 0b0100, so bit 3
            // tells an equal compare from an unequal one.
            assertEquals(0b1100, registers.getSR());
            registers.setMBR(6);
            registers.cmpSet();
            assertEquals(0b0100, registers.getSR());
        });
    }

    /**
     * FastSimulation runs to the end inside one FX call, so the reason of end is final when it is
     * read.
     */
    private static int runUntilTheEnd() {
        Fx.run(() -> Controller.getCon().FastSimulation());
        return SimulationData.getSimulationData().getReasonOfEnd();
    }

    @Test
    void runStopsOnBadMemoryAccessWithItsReason() {
        Fx.put(0, "LOAD", 1, 2000);
        // Reason 4 comes from loading the empty cell 2000, and the end window names that cause.
        assertEquals(4, runUntilTheEnd());
        assertEquals("Simulácia skončila\nneúspešne\n\nZ dôvodu pokusu\nnačítania prázdnej\nbunky.", Fx.text("X", "label1"));

        Fx.put(0, "LOAD", 2, 2047);
        Fx.fill(2047, 5000);
        // With mode 2 the pointer 5000 in cell 2047 lies past the 2048 cells and ends the run with
        // reason 5.
        assertEquals(5, runUntilTheEnd());
        Fx.fill(2047, 5);
        Fx.put(5, "HALT");
        // Pointer 5 lies inside instruction memory (cells 0 to 1023) and gives reason 6, even
        // though cell 5 holds HALT.
        assertEquals(6, runUntilTheEnd());
        Fx.put(0, "STORE", 2, 2047);
        // STORE through the same pointers ends with reason 2 for 5 and reason 3 for 5000.
        assertEquals(2, runUntilTheEnd());
        Fx.fill(2047, 5000);
        assertEquals(3, runUntilTheEnd());
        // The failed store leaves the pointer cell unchanged.
        assertEquals("5000", Fx.cell(2047));
    }

    @Test
    void divisionByZeroGivesZeroWithOverflow() {
        Fx.put(0, "LOAD", 1, 2047);
        Fx.put(1, "DIV", 0, 0);
        Fx.put(2, "STORE", 1, 2046);
        Fx.put(3, "HALT");
        Fx.fill(2047, 9);
        Controller con = Fx.call(Controller::getCon);
        for (int i = 0; i < 4; i++) Fx.run(con::InstructionButtonAction); // up to the next instruction's PC => MAR
        // Dividing 9 by the immediate 0 leaves ACC at 0 with the "0 1 0 0" flags and a message in
        // the ALU log.
        assertEquals("0", Fx.call(() -> con.getLabelACC1().getText()));
        assertEquals("0 1 0 0", Fx.call(() -> con.getLabelSR3().getText()));
        assertTrue(Fx.call(() -> con.getTextAreaALU().getText()).contains("Operácia delenia nulou nie je možná"));
    }

    @Test
    void rotateRightThroughTheOverflowFlagShiftsInTheFlag() {
        Fx.put(0, "LOAD", 1, 2047);
        Fx.put(1, "RRV");
        Fx.put(2, "STORE", 1, 2046);
        Fx.put(3, "HALT");
        Fx.fill(2047, -2);
        assertEquals(0, runUntilTheEnd());
        // -2 is 0xFFFFFFFE; rotating right moves its 0 bit into the flag and the clear flag into
        // bit 31, giving 0x7FFFFFFF.
        assertEquals(String.valueOf(Integer.MAX_VALUE), Fx.cell(2046)); // the clear flag becomes the sign bit
    }

    @Test
    void conditionalJumpsAreTakenOnlyOnTheirCondition() {
        // Each row gives the jump, the value loaded into ACC, the value compared as MBR, and
        // whether the jump is taken.
        String[][] cases = {{"JZ", "0", "0", "true"}, {"JZ", "1", "0", "false"}, {"JNZ", "0", "0", "false"},
                {"JNZ", "1", "0", "true"}, {"JC", "0", "0", "true"}, {"JC", "1", "0", "false"},
                {"JNC", "0", "0", "false"}, {"JNC", "1", "0", "true"}};
        for (String[] c : cases) {
            // Every case needs empty memory, because a taken jump fills cell 2047.
            Fx.reset();
            Fx.fill(2046, Integer.parseInt(c[1]));
            Fx.fill(2045, Integer.parseInt(c[2]));
            Fx.put(0, "LOAD", 1, 2046);
            Fx.put(1, "CMP", 1, 2045);
            Fx.put(2, c[0], 0, 5);
            Fx.put(3, "HALT");
            Fx.put(5, "STORE", 1, 2047);
            Fx.put(6, "HALT");
            assertEquals(0, runUntilTheEnd());
            // A taken jump reaches the STORE at cell 5 and fills cell 2047; otherwise the HALT at
            // cell 3 leaves 2047 empty.
            assertEquals(Boolean.parseBoolean(c[3]), Fx.full(2047), c[0] + " with ACC " + c[1] + ", MBR " + c[2]);
        }
    }

    /**
     * Types the operand, then checks that confirm is disabled exactly when it is rejected, and
     * checks the warning text.
     */
    private static void operand(String text, boolean accepted, String warning) {
        Fx.type(INSTRUCTION, "textFieldValue", text);
        assertEquals(!accepted, Fx.disabled(INSTRUCTION, "button1"), text);
        assertEquals(warning, Fx.text(INSTRUCTION, "labelWarning"), text);
    }

    @Test
    void addInstructionWindowChecksTheOperand() {
        Fx.click(0);
        ChoiceBox<String> choice = Fx.node(INSTRUCTION, "choiceBoxInstruction");
        Fx.run(() -> choice.setValue("ADD"));
        Fx.fire(INSTRUCTION, "radioButton1");
        // 8388607 is 2^23 - 1, the largest magnitude that fits in the 24 bits left above mode and
        // number.
        operand("8388607", true, "OK");
        operand("-8388607", true, "OK");
        operand("8388608", false, "Len <-8_388_607; 8_388_607>");
        // A number too big even for an int still gets the range warning, not the format warning.
        operand("99999999999", false, "Len <-8_388_607; 8_388_607>");
        operand("abc", false, "Hodnota má zlý formát");
        Fx.run(() -> choice.setValue("JMP"));
        // A jump target must lie in instruction memory, 0 to 1023 after the reset.
        operand("1023", true, "OK");
        operand("1024", false, "Hodnota je mimo pamäte inštrukcií");
        operand("-1", false, "Hodnota je mimo pamäte inštrukcií");
        Fx.run(() -> choice.setValue("LOAD"));
        Fx.fire(INSTRUCTION, "radioButton3");
        // With radioButton3 the address must lie in data memory, 1024 to 2047.
        operand("1024", true, "OK");
        operand("1023", false, "Hodnota je mimo pamäte údajov");
        operand("2048", false, "Hodnota je mimo pamäte údajov");
    }

    @Test
    void valueIntervalAndLedWindowsCheckTheirInput() {
        String value = "Vyber hodnotu";
        Fx.click(2047);
        // The value window accepts the whole int range, down to Integer.MIN_VALUE, and rejects one
        // past Integer.MAX_VALUE.
        Fx.type(value, "textFieldValue", "-2147483648");
        assertFalse(Fx.disabled(value, "button1"));
        Fx.type(value, "textFieldValue", "2147483648");
        assertTrue(Fx.disabled(value, "button1"));
        assertEquals("Len <-2_147_483_648; 2_147_483_647>", Fx.text(value, "labelWarning"));

        String intervals = "Nastav intervaly";
        Fx.run(() -> Controller.getCon().openAddMiliseconds());
        assertEquals("400", Fx.text(intervals, "textFieldValue1"));
        // Intervals from 10 to 5000 ms are accepted; 9, 5001 and text keep the button disabled.
        for (String[] c : new String[][] {{"9", "true"}, {"10", "false"}, {"5000", "false"}, {"5001", "true"}, {"x", "true"}}) {
            Fx.type(intervals, "textFieldValue1", c[0]);
            assertEquals(Boolean.parseBoolean(c[1]), Fx.disabled(intervals, "button1"), c[0] + " ms");
        }
        // Fast step counts from 10 to 2000 are accepted.
        for (String[] c : new String[][] {{"9", "true"}, {"10", "false"}, {"2000", "false"}, {"2001", "true"}}) {
            Fx.type(intervals, "textFieldValue2", c[0]);
            assertEquals(Boolean.parseBoolean(c[1]), Fx.disabled(intervals, "button2"), c[0] + " steps");
        }

        String leds = "LED diódy";
        Fx.run(() -> Controller.getCon().showLEDDiods());
        // The LED window accepts only data cells, so 2048 is rejected and 1024 is accepted.
        Fx.type(leds, "textFieldValue1", "2048");
        assertTrue(Fx.disabled(leds, "button1"));
        Fx.type(leds, "textFieldValue1", "1024");
        Fx.fire(leds, "button1");
        assertTrue(Fx.text(leds, "labelCell").startsWith("Hodnota v bunke č. 1024"));
    }

    @Test
    void textCodeParsesEachOperandFormAndLeavesInvalidLinesEmpty() {
        Fx.run(() -> Controller.getCon().setTestingButtonS());
        CodeArea code = WindowJobsTest.codeArea("anchorPaneInst");
        String[] valid = {"ADD 5", "ADD -5", "ADD [1030]", "ADD [mem 1030]", "INC", "DEC"};
        // Rejected lines: immediate LOAD, address 5 inside instruction memory, a jump past 1023,
        // operands on HALT and INC, an unclosed bracket, an operand past 8388607 and "mem" without
        // its space.
        String[] invalid = {"LOAD 5", "ADD [5]", "JMP 1024", "HALT 1", "INC 5", "ADD [1030", "ADD 8388608", "ADD [mem5]"};
        // The valid lines are written with mixed case and extra spaces, yet the cells must show
        // the canonical text.
        Fx.run(() -> code.replaceText("ADD 5\nadd - 5\nADD [1030]\n add  [mem 1030] \nINC\nDEC\n" + String.join("\n", invalid)));
        Fx.fire("Textový editor kódu", "buttonInst");
        for (int i = 0; i < valid.length; i++)
            assertEquals(valid[i], Fx.cell(i));
        // Each rejected line still takes its own cell and leaves it empty, so the lines after it
        // stay aligned with their cells.
        for (int i = 0; i < invalid.length; i++)
            assertEquals("----------", Fx.cell(valid.length + i), invalid[i]);
    }

    @Test
    void changesAreNoticedInMemoryCustomInstructionsAndSize() {
        ChangesWereMade changes = new ChangesWereMade();
        assertFalse(Fx.call(changes::wereSomeChangesMade));
        Fx.fill(2047, 1);
        // Filling a cell counts as a change until setBeforeChanges records a new baseline.
        assertTrue(Fx.call(changes::wereSomeChangesMade));
        Fx.run(changes::setBeforeChanges);
        assertFalse(Fx.call(changes::wereSomeChangesMade));

        Fx.run(() -> {
            Instruction custom = new Instruction();
            custom.setName("ABC");
            // Replacing custom instruction slot 3 also counts as a change.
            new GenerateInstructions().getListOfCustomerMadeInst().set(3, custom);
        });
        assertTrue(Fx.call(changes::wereSomeChangesMade));
        Fx.run(changes::setBeforeChanges);

        Fx.run(() -> new DataMemory().setLengthOfInstructionData(512));
        // Resizing instruction memory counts as a change as well.
        assertTrue(Fx.call(changes::wereSomeChangesMade));
    }
}
