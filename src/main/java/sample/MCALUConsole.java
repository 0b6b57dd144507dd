/*
 * Writes a readable trace of each ALU operation into a read-only text area, using the current ACC
 * and MBR values from Registers. Arithmetic entries show operands through DifferentSet. Bitwise
 * and shift entries show binary strings from SetChange built with width 32, and CMP shows raw
 * decimals. Every public method first calls potentiallyDeleteMessages, which trims the area using
 * a message counter shared by all instances, and then appends a block that starts with a dashed
 * separator.
 */
package sample;

import javafx.fxml.FXML;
import javafx.scene.control.TextArea;

import sample.popularmodel.DifferentSet;
import sample.popularmodel.SetChange;
import sample.simulation.Registers;

public class MCALUConsole {

    private MCView mcView = MCView.getmcView();
    private DataMemory dataMemory = new DataMemory();
    private Registers registers = new Registers();
    private SetChange setChange = new SetChange();
    private DifferentSet differentSet = new DifferentSet();
    /**
     * Static, so every MCALUConsole instance counts toward the same trim threshold; it counts
     * appended messages, not text lines.
     */
    private static int numberOfMessages=0;

    @FXML
    private TextArea textAreaALU = mcView.getTextAreaALU();

    public void initializeTextAreaAlu() {
        textAreaALU.setEditable(false);
    }

    public void mADD() {
        potentiallyDeleteMessages();
        // The result comes from decResult given the operator character, while both operands are
        // shown through change; the other three arithmetic entries repeat this with '-', '*' and
        // '/'.
        textAreaALU.appendText("\n----------" + "\n> Operácia súčítania" + "\n " + differentSet.change(registers.getACC()) + " + " + differentSet.change(registers.getMBR()) + " = " + differentSet.decResult(registers.getACC(), registers.getMBR(), '+'));
    }

    public void mSUB() {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n> Operácia odčítania" + "\n " + differentSet.change(registers.getACC()) + " - " + differentSet.change(registers.getMBR()) + " = " + differentSet.decResult(registers.getACC(), registers.getMBR(), '-'));
    }

    public void mMUL() {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n> Operácia násobenia" + "\n " + differentSet.change(registers.getACC()) + " * " + differentSet.change(registers.getMBR()) + " = " + differentSet.decResult(registers.getACC(), registers.getMBR(), '*'));
    }

    public void mDIV() {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n> Operácia delenia" + "\n " + differentSet.change(registers.getACC()) + " / " + differentSet.change(registers.getMBR()) + " = " + differentSet.decResult(registers.getACC(), registers.getMBR(), '/'));
    }

    public void mDIVbyZERO() {
        potentiallyDeleteMessages();
        // No division is done here: a fixed 0 is printed as the result next to the two operands.
        textAreaALU.appendText("\n----------" + "\n> Operácia delenia nulou nie je možná" + "\n " + differentSet.change(registers.getACC()) + " / " + differentSet.change(registers.getMBR()) + " = 0");
    }

    public void NOT() {
        potentiallyDeleteMessages();
        // Only ACC is used; the complement of 5 is -6, so the second line shows every bit flipped.
        textAreaALU.appendText("\n----------" + "\n> NOT" + "\n   " + setChange.getDecToBinString(32, registers.getACC()) + "\n = " + setChange.getDecToBinString(32, ~(registers.getACC())));
    }

    public void AND() {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n> AND" + "\n   " + setChange.getDecToBinString(32, registers.getACC()) + "\n & " + setChange.getDecToBinString(32, registers.getMBR()) + "\n = " + setChange.getDecToBinString(32, (registers.getACC() & registers.getMBR())));
    }

    public void OR() {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n> OR" + "\n   " + setChange.getDecToBinString(32, registers.getACC()) + "\n | " + setChange.getDecToBinString(32, registers.getMBR()) + "\n = " + setChange.getDecToBinString(32, (registers.getACC() | registers.getMBR())));
    }

    public void XOR() {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n> XOR" + "\n   " + setChange.getDecToBinString(32, registers.getACC()) + "\n ^ " + setChange.getDecToBinString(32, registers.getMBR()) + "\n = " + setChange.getDecToBinString(32, (registers.getACC() ^ registers.getMBR())));
    }

    public void RSHIFT() {
        potentiallyDeleteMessages();
        // >>> is a logical shift, so a zero enters the top bit: -2 becomes 2147483647 instead of
        // staying negative as it would with >>.
        textAreaALU.appendText("\n----------" + "\n>     " + setChange.getDecToBinString(32, registers.getACC()) + "\n >> = " + setChange.getDecToBinString(32, (registers.getACC() >>> 1)));
    }

    public void LSHIFT() {
        potentiallyDeleteMessages();
        // The top bit of ACC falls off and a zero enters on the right, so 0x80000001 becomes 2.
        textAreaALU.appendText("\n----------" + "\n>     " + setChange.getDecToBinString(32, registers.getACC()) + "\n << = " + setChange.getDecToBinString(32, (registers.getACC() << 1)));
    }

    public void LSHIFTVF(int oldACC, int newACC, int overflowFlag) {
        potentiallyDeleteMessages();
        // Unlike LSHIFT, both values and the flag come from the caller rather than the registers,
        // so the caller decides the result and the digit printed beside the operator.
        textAreaALU.appendText("\n----------" + "\n>     " + setChange.getDecToBinString(32, oldACC) + "\n<<" + overflowFlag + " = " + setChange.getDecToBinString(32, newACC));
    }

    public void RSHIFTVF(int oldACC, int newACC, int overflowFlag) {
        potentiallyDeleteMessages();
        textAreaALU.appendText("\n----------" + "\n>     " + setChange.getDecToBinString(32, oldACC) + "\n" + overflowFlag + ">> = " + setChange.getDecToBinString(32, newACC));
    }

    public void CMP() {
        potentiallyDeleteMessages();
        // Compares the raw int register values and prints them as plain decimals, not through
        // DifferentSet.
        if (registers.getACC() == registers.getMBR())
            textAreaALU.appendText("\n----------" + "\n> " + "CMP" + "\n " + registers.getACC() + " == " + registers.getMBR() + " hodnoty sa rovnajú");
        else
            textAreaALU.appendText("\n----------" + "\n> " + "CMP" + "\n " + registers.getACC() + " != " + registers.getMBR() + " hodnoty sa nerovnajú");
    }

    //after 25 messages only the last 20 lines are kept
    private void potentiallyDeleteMessages(){
        numberOfMessages+=1;

        // Example: on the 25th message the text is cut to its last 20 lines and the counter drops
        // to 5, so the next trim comes 20 messages later. Each message spans three or four lines,
        // so only the last few messages survive.
        if(numberOfMessages==25){
            String text= new String();
            Object[] lines = textAreaALU.getText().lines().toArray();
            textAreaALU.clear();

            // Starting at lines.length-20 rebuilds exactly the last 20 lines, each followed by a
            // newline.
            for(int i=lines.length-20;i<lines.length;i++)
                text+=lines[i]+"\n";

            textAreaALU.appendText(text);

            numberOfMessages-=20;
        }
    }
}
