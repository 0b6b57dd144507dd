/*
 * Runs and names the numbered micro-instructions of a simulated accumulator machine, with
 * executeTheMicroInstruction mapping codes 1 to 38 onto the methods here. Those methods move
 * values between ACC, MBR, MAR, PC, IR and SR in a Registers object, run ALU operations reported
 * to MCALUConsole, and read or write data memory at addresses 0 to 2047, keeping the memory views'
 * active labels and scrolling in step with MAR. The test micro-instructions do not branch
 * themselves; they set a skip flag on the current step in SimulationMemory. Decode replaces the
 * steps after the current one with the micro list of the instruction found at MAR. Failures stop
 * the run by setting a stop flag and an end reason on SimulationData.
 */
package sample.simulation;

import java.util.ArrayList;
import java.util.List;

import sample.DataMemory;
import sample.GenerateInstructions;
import sample.Instruction;
import sample.MCALUConsole;
import sample.MCDataMemory;
import sample.MCScrollPanels;
import sample.popularmodel.DifferentSet;

public class MicroInstruction {

    private Registers registers = new Registers();
    private DataMemory dataMemory = new DataMemory();
    private GenerateInstructions generateInstructions = new GenerateInstructions();
    private MCDataMemory mcDataMemory = new MCDataMemory();
    /**
     * The other collaborators are built with new for each instance; simulationData alone comes
     * from a static getter.
     */
    private SimulationData simulationData = SimulationData.getSimulationData();
    private SimulationMemory simulationMemory = new SimulationMemory();
    private DifferentSet diffSet = new DifferentSet();
    private MCALUConsole aluConsole = new MCALUConsole();

    private static int indexOfMicroObject = 0;
    private List<Integer> bufferMicroInstructions = new ArrayList<>();

    public void ACCtoMBR(){
        registers.setMBR(registers.getACC());
    }

    public void MBRtoACC(){
        registers.setACC(registers.getMBR());
    }

    public void PCtoMAR(){
        registers.setMAR(registers.getPC());
    }

    /**
     * The exact difference is computed in long, where two int operands cannot overflow, and goes
     * to setOverflow. ACC instead gets diffSet.change applied to the difference of the changed
     * operands, and aritmeticSet runs only after ACC holds the new value.
     */
    public void mSUB(){
        aluConsole.mSUB();
        long result = (long)registers.getACC() - (long)registers.getMBR();
        registers.setOverflow(result);
        registers.setACC(diffSet.change(diffSet.change(registers.getACC()) - diffSet.change(registers.getMBR())));
        registers.aritmeticSet();
    }

    /**
     * Marks the current step to be jumped over when ACC is zero; TestACC below does the opposite,
     * marking it when ACC is non-zero.
     */
    public void TestNACC(){
        if(registers.getACC() == 0){
            simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).setShouldJumpOverThisOne(true);
        }
    }

    public void MBRtoIR(){
        registers.setIR(registers.getMBR());
    }

    /**
     * Only asks SimulationData to stop with end reason 0; registers and memory stay as they are.
     */
    public void HALT(){
        simulationData.setHasBeenStopped(true);
        simulationData.setReasonOfEnd(0);
    }

    /**
     * Checks run in this order: MAR outside 0 to 2047 ends with reason 5, a cell whose isFull
     * entry is false ends with reason 4, and a cell below getLengthOfInstructionData ends with
     * reason 6 unless the current step has micro-instruction index 1.
     */
    public void ReadMEM(){
        if((registers.getMAR() >= 0) && (registers.getMAR() <= 2047)){
            if(dataMemory.getIsFull().get(registers.getMAR())){
                int microInstIndexInCurrentInstruction = simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).getMicroInstructionIndex();
                if(registers.getMAR() < dataMemory.getLengthOfInstructionData() && (microInstIndexInCurrentInstruction != 1)){
                    simulationData.setHasBeenStopped(true);
                    simulationData.setReasonOfEnd(6);
                }else{
                    // When the checks pass, MBR is loaded, a breakpoint on the cell pauses the
                    // simulation after the load, and the highlight moves in the instruction view
                    // or the value view depending on which side of the instruction length the
                    // address falls.
                    registers.setMBR(dataMemory.getCell().get(registers.getMAR()));

                    if(dataMemory.getCellBreakPoint().get(registers.getMAR())){
                        Simulation simulation =  Simulation.getSimulation();
                        simulation.pauseSimulation();
                    }

                    MCScrollPanels mcScrollPanels = new MCScrollPanels();

                    if(registers.getMAR() < dataMemory.getLengthOfInstructionData()){
                        // The old label is cleared before the active index is replaced, because
                        // the index it reads would otherwise already name the new cell.
                        mcDataMemory.setUnactiveLabel(simulationData.getInstructionActive());
                        simulationData.setInstructionActive(registers.getMAR());
                        mcDataMemory.setActiveLabel(simulationData.getInstructionActive());
                        mcScrollPanels.setTheRightScrollingInsts(registers.getMAR());
                    }else{
                        mcDataMemory.setUnactiveLabel(simulationData.getValueActive());
                        simulationData.setValueActive(registers.getMAR());
                        mcDataMemory.setActiveLabel(simulationData.getValueActive());
                        mcScrollPanels.setTheRightScrollingMemory(registers.getMAR());
                    }
                }
            }else{
                simulationData.setHasBeenStopped(true);
                simulationData.setReasonOfEnd(4);
            }
        }else{
            simulationData.setHasBeenStopped(true);
            simulationData.setReasonOfEnd(5);
        }
    }

    /**
     * Writes are accepted only from getLengthOfInstructionData up to 2047, so the instruction
     * cells cannot be overwritten. With an instruction length of 100, MAR 99 ends with reason 2,
     * MAR 100 is written, and MAR 2048 or a negative MAR ends with reason 3.
     */
    public void WriteMEM(){
        if((registers.getMAR() >= dataMemory.getLengthOfInstructionData()) && (registers.getMAR() <= 2047)){
            mcDataMemory.setUnactiveLabel(simulationData.getValueActive());
            simulationData.setValueActive(registers.getMAR());
            mcDataMemory.setActiveLabel(simulationData.getValueActive());
            // The pause is requested before the store, yet the store below still completes in this
            // same call.
            if(dataMemory.getCellBreakPoint().get(registers.getMAR())){
                Simulation simulation =  Simulation.getSimulation();
                simulation.pauseSimulation();
            }
            MCScrollPanels mcScrollPanels = new MCScrollPanels();
            mcScrollPanels.setTheRightScrollingMemory(registers.getMAR());

            // Records the cell's previous contents on the current step; this must come before the
            // set below or it would record the new value instead.
            simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).setWrittenValue(dataMemory.getCell().get(registers.getMAR()));

            dataMemory.getCell().set(registers.getMAR(), registers.getMBR());
            dataMemory.getIsFull().set(registers.getMAR(), true);
            // Setting isFull lets a later ReadMEM of this address pass its check; the view shows
            // diffSet.change of MBR rather than the raw value.
            mcDataMemory.setCellText(registers.getMAR(), String.valueOf(diffSet.change(registers.getMBR())));
        }else {
            if((registers.getMAR() >= 0) && (registers.getMAR() <= 2047)){
                simulationData.setHasBeenStopped(true);
                simulationData.setReasonOfEnd(2);
            }else {
                simulationData.setHasBeenStopped(true);
                simulationData.setReasonOfEnd(3);
            }
        }
    }

    /**
     * Same scheme as mSUB: the exact long sum goes to setOverflow, so ACC 2147483647 plus MBR 1
     * passes 2147483648, one past the int range, while ACC is computed through diffSet.change.
     */
    public void mADD(){
        aluConsole.mADD();
        long result = (long)registers.getACC() + (long)registers.getMBR();
        registers.setOverflow(result);
        registers.setACC(diffSet.change(diffSet.change(registers.getACC()) + diffSet.change(registers.getMBR())));
        registers.aritmeticSet();
    }

    /**
     * Plain int addition, so PC wraps past Integer.MAX_VALUE; no range check happens here.
     */
    public void IncrementPC(){
        registers.setPC(registers.getPC() + 1);
    }

    public void TestACC(){
        if(registers.getACC() != 0){
            simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).setShouldJumpOverThisOne(true);
        }
    }

    /**
     * Complements every ACC bit; unlike the arithmetic operations it calls neither setOverflow nor
     * aritmeticSet.
     */
    public void NotACC(){
        aluConsole.NOT();
        registers.setACC(~registers.getACC());
    }

    /**
     * The bit about to be shifted out is tested first; if it is 1, a fixed value goes to
     * setOverflow and the green labels are flagged. The logical shift then fills bit 31 with zero,
     * so 0x80000001 becomes 0x40000000.
     */
    public void RShiftACC(){
        aluConsole.RSHIFT();
        if((registers.getACC() & 1) == 1){
            registers.setOverflow(3000000000L);
            simulationData.setGreenLabelsSouldBeSet(true);
        }
        registers.setACC(registers.getACC() >>> 1);
    }

    /**
     * Acts only when the current step carries micro-instruction index 4; at any other step DECODE
     * does nothing.
     */
    public void Decode(){
        if(simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).getMicroInstructionIndex() == 4){
            functionalityOfDecodeMicroInstruction();
        }
    }

    /**
     * The local GenerateInstructions and SimulationMemory objects shadow the fields of the same
     * names, and all the work below uses those locals.
     */
    public void functionalityOfDecodeMicroInstruction(){
        GenerateInstructions generateInstructions = new GenerateInstructions();
        SimulationMemory simulationMemory = new SimulationMemory();

        int numberOFInstruction = dataMemory.getNumberOfInstruction(registers.getMAR());
        int addMode = dataMemory.getAddMode(registers.getMAR());
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro = new ArrayList<>();

        // Instruction numbers at or past the built-in count select a customer-made instruction
        // offset by that count: with 20 built-ins, number 22 picks customer-made entry 2.
        int sizeOfInstsList = generateInstructions.getListOfInstructions().size();

        if(numberOFInstruction >= sizeOfInstsList){
            instruction = generateInstructions.getListOfCustomerMadeInst().get(numberOFInstruction - sizeOfInstsList);
        }else{
            instruction = generateInstructions.getListOfInstructions().get(numberOFInstruction);
        }

        // The address mode picks one of three micro lists; any mode other than 0, 1 or 2 leaves
        // the list empty, so nothing is appended.
        if(addMode == 0){
            listOfMicro = instruction.getListOfMicro1();
        }
        if(addMode == 1){
            listOfMicro = instruction.getListOfMicro2();
        }
        if(addMode == 2){
            listOfMicro = instruction.getListOfMicro3();
        }

        // Steps after the current one are dropped first, so the decoded steps follow the DECODE
        // step directly rather than queueing behind leftover ones.
        if(simulationMemory.getMicroICell().size()-1 != simulationMemory.getCurrentIndex()){
            int currentIndex = simulationMemory.getCurrentIndex();
            simulationMemory.getMicroICell().subList(currentIndex+1, simulationMemory.getMicroICell().size()).clear();
        }

        // Each new StepObject gets index i+5, continuing after the index 4 that Decode requires:
        // the first micro-instruction gets 5, the next 6, and so on.
        for(int i = 0; i < listOfMicro.size(); i++){
            simulationMemory.getMicroICell().add(new StepObject(listOfMicro.get(i),i+5));
        }
    }

    public void MBRadrToMAR(){
        registers.setMAR(registers.getMBR());
    }

    /**
     * Drops the low 8 bits of IR and keeps the rest: IR 0x00000A05 gives MBR 10, and IR -512 gives
     * -2.
     */
    public void IRadrToMBR(){
        int irValue = registers.getIR();
        int finalValue = 0;
        // negative values keep their sign through the arithmetic shift
        if(irValue >= 0){
            finalValue = irValue >>> 8;
        }else{
            finalValue = irValue >> 8;
        }
        registers.setMBR(finalValue);
    }

    /**
     * A product of two int operands always fits in a long, its magnitude being at most 2 to the
     * 62nd, so 65536 times 65536 passes 4294967296 to setOverflow while ACC is computed through
     * diffSet.change.
     */
    public void mMUL(){
        aluConsole.mMUL();
        long result = (long)registers.getACC() * (long)registers.getMBR();
        registers.setOverflow(result);
        registers.setACC(diffSet.change(diffSet.change(registers.getACC()) * diffSet.change(registers.getMBR())));
        registers.aritmeticSet();
    }

    /**
     * A zero MBR skips the division: ACC becomes 0, the fixed value also used by the shifts goes
     * to setOverflow, and aritmeticSet is not called. Dividing in long lets Integer.MIN_VALUE by
     * -1 give 2147483648 instead of wrapping.
     */
    public void mDIV(){
        if(registers.getMBR() != 0) {
            aluConsole.mDIV();
            long result = (long)registers.getACC() / (long)registers.getMBR();
            registers.setOverflow(result);
            registers.setACC(diffSet.change(diffSet.change(registers.getACC()) / diffSet.change(registers.getMBR())));
            registers.aritmeticSet();
        }else{
            aluConsole.mDIVbyZERO();
            registers.setACC(0);
            registers.setOverflow(3000000000L);
        }
    }

    public void LShiftACC(){
        aluConsole.LSHIFT();
        // Bit 31 is the one shifted out, so it is tested before the shift; ACC 0x80000001 triggers
        // the overflow path and becomes 0x00000002.
        if(((registers.getACC() & 0x80000000) >>> 31) == 1){
            registers.setOverflow(3000000000L);
            simulationData.setGreenLabelsSouldBeSet(true);
        }
        registers.setACC(registers.getACC() << 1);
    }

    public void mAND(){
        aluConsole.AND();
        registers.setACC(registers.getACC() & registers.getMBR());
    }

    public void mOR(){
        aluConsole.OR();
        registers.setACC(registers.getACC() | registers.getMBR());
    }

    public void mXOR(){
        aluConsole.XOR();
        registers.setACC(registers.getACC() ^ registers.getMBR());
    }

    /**
     * Only the console report and registers.cmpSet run; ACC and MBR are left unchanged.
     */
    public void CMP(){
        aluConsole.CMP();
        registers.cmpSet();
    }

    public void MBRadrToPC(){
        registers.setPC(registers.getMBR());
    }

    public void IncrementACC(){
        registers.setACC(registers.getACC()+1);
    }

    public void DecrementACC(){
        registers.setACC(registers.getACC()-1);
    }

    public void NOP(){

    }

    /**
     * Bit 8 of SR is the one setBitFlag sets; TESTBF marks the current step to be skipped when
     * that bit is set, TESTNBF below when it is clear.
     */
    public void TESTBF(){
        if((registers.getSR() & 8) != 0){
            simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).setShouldJumpOverThisOne(true);
        }
    }

    public void TESTNBF(){
        if((registers.getSR() & 8) == 0){
            simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).setShouldJumpOverThisOne(true);
        }
    }

    /**
     * Rotates through the SR bit 4 that setOverflowFlag sets: ACC shifts left and that bit enters
     * at bit 0, since << binds tighter than |. ACC 0x80000001 with bit 4 set becomes 0x00000003,
     * and the lost top bit triggers the overflow path. The old ACC is saved first because the test
     * and the console report need it after ACC is replaced.
     */
    public void LShiftFCACC(){
        int oldACC = registers.getACC();
        int overflowBit = (registers.getSR() & 4) >> 2;
        registers.setACC(registers.getACC() << 1 | overflowBit);
        if(((oldACC & 0x80000000) >>> 31) == 1){
            registers.setOverflow(3000000000L);
            simulationData.setGreenLabelsSouldBeSet(true);
        }
        aluConsole.LSHIFTVF(oldACC, registers.getACC(), overflowBit);
    }

    /**
     * Mirror of LShiftFCACC: the SR bit 4 enters at bit 31 and the old bit 0 is tested, so ACC
     * 0x00000003 with bit 4 set becomes 0x80000001 and triggers the overflow path.
     */
    public void RShiftFCACC(){
        int oldACC = registers.getACC();
        int overflowBit = (registers.getSR() & 4) >> 2;
        registers.setACC(registers.getACC() >>> 1 | (overflowBit << 31));
        if((oldACC & 1) == 1){
            registers.setOverflow(3000000000L);
            simulationData.setGreenLabelsSouldBeSet(true);
        }
        aluConsole.RSHIFTVF(oldACC, registers.getACC(), overflowBit);
    }

    public void SRtoACC(){
        registers.setACC(registers.getSR());
    }

    /**
     * Zeroes all of SR at once, whereas each setter below ORs in one bit and keeps the others: 1,
     * 2, 4 and 8 for zero, negative, overflow and the bit flag.
     */
    public void ClearSR(){
        registers.setSR(0);
    }

    public void setZeroFlag(){
        registers.setSR(registers.getSR() | 1);
    }

    public void setNegativeFlag(){
        registers.setSR(registers.getSR() | 2);
    }

    public void setOverflowFlag(){
        registers.setSR(registers.getSR() | 4);
    }

    public void setBitFlag(){
        registers.setSR(registers.getSR() | 8);
    }

    /**
     * Dispatches codes 1 to 38 to the methods above; any other code matches no case and does
     * nothing. The numbering has to stay in line with writeTheMicroInstruction.
     */
    public void executeTheMicroInstruction(int i){
        switch (i){
            case 1:
                ACCtoMBR();
                break;
            case 2:
                MBRtoACC();
                break;
            case 3:
                PCtoMAR();
                break;
            case 4:
                mSUB();
                break;
            case 5:
                TestNACC();
                break;
            case 6:
                MBRtoIR();
                break;
            case 7:
                HALT();
                break;
            case 8:
                ReadMEM();
                break;
            case 9:
                WriteMEM();
                break;
            case 10:
                mADD();
                break;
            case 11:
                IncrementPC();
                break;
            case 12:
                TestACC();
                break;
            case 13:
                NotACC();
                break;
            case 14:
                RShiftACC();
                break;
            case 15:
                Decode();
                break;
            case 16:
                MBRadrToMAR();
                break;
            case 17:
                IRadrToMBR();
                break;
            case 18:
                mMUL();
                break;
            case 19:
                mDIV();
                break;
            case 20:
                LShiftACC();
                break;
            case 21:
                mAND();
                break;
            case 22:
                mOR();
                break;
            case 23:
                mXOR();
                break;
            case 24:
                CMP();
                break;
            case 25:
                MBRadrToPC();
                break;
            case 26:
                IncrementACC();
                break;
            case 27:
                DecrementACC();
                break;
            case 28:
                NOP();
                break;
            case 29:
                TESTBF();
                break;
            case 30:
                TESTNBF();
                break;
            case 31:
                LShiftFCACC();
                break;
            case 32:
                RShiftFCACC();
                break;
            case 33:
                SRtoACC();
                break;
            case 34:
                ClearSR();
                break;
            case 35:
                setZeroFlag();
                break;
            case 36:
                setNegativeFlag();
                break;
            case 37:
                setOverflowFlag();
                break;
            case 38:
                setBitFlag();
                break;
        }
    }

    /**
     * Gives the display label for the same codes 1 to 38 that executeTheMicroInstruction runs; any
     * other code keeps the default ERROR.
     */
    public String writeTheMicroInstruction(int i){

        String microString = "ERROR";

        switch (i){
            case 1:
                microString = "ACC => MBR";
                break;
            case 2:
                microString = "MBR => ACC";
                break;
            case 3:
                microString = "PC => MAR";
                break;
            case 4:
                microString = "mSUB";
                break;
            case 5:
                microString = "TESTN ACC";
                break;
            case 6:
                microString = "MBR => IR";
                break;
            case 7:
                microString = "HALT";
                break;
            case 8:
                microString = "READ MEM";
                break;
            case 9:
                microString = "WRITE MEM";
                break;
            case 10:
                microString = "mADD";
                break;
            case 11:
                microString = "INCREMENT PC";
                break;
            case 12:
                microString = "TEST ACC";
                break;
            case 13:
                microString = "NOT ACC";
                break;
            case 14:
                microString = "RSHIFT ACC";
                break;
            case 15:
                microString = "DECODE";
                break;
            case 16:
                microString = "MBR adr. => MAR";
                break;
            case 17:
                microString = "IR adr. => MBR";
                break;
            case 18:
                microString = "mMUL";
                break;
            case 19:
                microString = "mDIV";
                break;
            case 20:
                microString = "LSHIFT ACC";
                break;
            case 21:
                microString = "mAND";
                break;
            case 22:
                microString = "mOR";
                break;
            case 23:
                microString = "mXOR";
                break;
            case 24:
                microString = "CMP";
                break;
            case 25:
                microString = "MBR adr. => PC";
                break;
            case 26:
                microString = "INCREMENT ACC";
                break;
            case 27:
                microString = "DECREMENT ACC";
                break;
            case 28:
                microString = "NOP";
                break;
            case 29:
                microString = "TEST BF";
                break;
            case 30:
                microString = "TESTN BF";
                break;
            case 31:
                microString = "LSHIFT ACC VF";
                break;
            case 32:
                microString = "RSHIFT ACC VF";
                break;
            case 33:
                microString = "SR => ACC";
                break;
            case 34:
                microString = "CLEAR SR";
                break;
            case 35:
                microString = "SEZ";
                break;
            case 36:
                microString = "SEN";
                break;
            case 37:
                microString = "SEO";
                break;
            case 38:
                microString = "SEC";
                break;
        }
        return microString;
    }
}
