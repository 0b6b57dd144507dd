/*
 * Records one simulation step: the six register values, the micro-instruction executed, its
 * position within its instruction, the memory values involved and a flag for steps passed over.
 * Records are kept in order in SimulationMemory's shared list. Simulation reads
 * microInstructionIndex from the record at the current index and treats zero as an instruction
 * boundary. Fields are plain ints or a boolean, so any value that is never set reads as 0 or
 * false.
 */
package sample.simulation;

public class StepObject {

    // Registers
    private int MBR;
    private int ACC;
    private int MAR;
    private int IR;
    private int PC;
    private int SR;


    // variables
    private int microInstruction;
    private int microInstructionIndex; // position of the micro instruction within its instruction
    // if(MAR in instructionData)
    private int activeInstruction;
    // if(MAR in no instructionData)
    private int activeValue;
    private int writtenValue;


    // marks a step that is passed over together with the previous one
    private boolean shouldJumpOverThisOne = false;





    /**
     * Leaves every field at its default of 0 or false, to be filled in through the setters.
     */
    public StepObject() {

    }

    /**
     * Leaves microInstructionIndex at 0, which Simulation's instruction loops read as an
     * instruction boundary.
     */
    public StepObject(int microInstruction) {
        this.microInstruction = microInstruction;
    }

    /**
     * Sets the position within the instruction as well, so a nonzero microInstIndex marks this
     * step as part of an instruction still in progress.
     */
    public StepObject(int microInstruction, int microInstIndex) {
        this.microInstruction = microInstruction;
        this.microInstructionIndex = microInstIndex;
    }


    // GETTERS AND SETTERS
    public int getMBR() {
        return MBR;
    }

    public void setMBR(int MBR) {
        this.MBR = MBR;
    }

    public int getACC() {
        return ACC;
    }

    public void setACC(int ACC) {
        this.ACC = ACC;
    }

    public int getMAR() {
        return MAR;
    }

    public void setMAR(int MAR) {
        this.MAR = MAR;
    }

    public int getIR() {
        return IR;
    }

    public void setIR(int IR) {
        this.IR = IR;
    }

    public int getPC() {
        return PC;
    }

    public void setPC(int PC) {
        this.PC = PC;
    }

    public int getSR() {
        return SR;
    }

    public void setSR(int SR) {
        this.SR = SR;
    }

    public int getMicroInstruction() {
        return microInstruction;
    }

    public void setMicroInstruction(int microInstruction) {
        this.microInstruction = microInstruction;
    }

    /**
     * Simulation.executeInstruction keeps stepping until the record at the current index returns 0
     * here.
     */
    public int getMicroInstructionIndex() {
        return microInstructionIndex;
    }

    public void setMicroInstructionIndex(int microInstructionIndex) {
        this.microInstructionIndex = microInstructionIndex;
    }


    // GETTERS AND SETTERS FOR THE ACTIVE SOCKETS AND WRITTEN VALUE
    public int getActiveInstruction() {
        return activeInstruction;
    }

    public void setActiveInstruction(int activeInstruction) {
        this.activeInstruction = activeInstruction;
    }


    public int getActiveValue() {
        return activeValue;
    }
    public void setActiveValue(int activeValue) {
        this.activeValue = activeValue;
    }


    public int getWrittenValue() {
        return writtenValue;
    }

    public void setWrittenValue(int writtenValue) {
        this.writtenValue = writtenValue;
    }


    public boolean isShouldJumpOverThisOne() {
        return shouldJumpOverThisOne;
    }

    public void setShouldJumpOverThisOne(boolean shouldJumpOverThisOne) {
        this.shouldJumpOverThisOne = shouldJumpOverThisOne;
    }

    @Override
    public String toString() {
        return "StepObject{" +
                "MBR=" + MBR +
                ", ACC=" + ACC +
                ", MAR=" + MAR +
                ", IR=" + IR +
                ", PC=" + PC +
                ", microInstruction=" + microInstruction +
                ", microInstructionIndex=" + microInstructionIndex +
                ", activeInstruction=" + activeInstruction +
                ", activeValue=" + activeValue +
                ", writtenValue=" + writtenValue +
                '}';
    }
}
