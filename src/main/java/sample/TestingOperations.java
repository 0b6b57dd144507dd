/*
 * Loads two sign-and-magnitude operands into ACC and MBR, runs the matching MicroInstruction
 * operation, and returns the plain Java result of the raw arguments.
 */
package sample;

import sample.simulation.MicroInstruction;
import sample.simulation.Registers;

public class TestingOperations {
    private Registers registers = new Registers();
    private SetChanger setChanger = new SetChanger();
    private MicroInstruction microInstruction = new MicroInstruction();

    /**
     * The returned sum uses the raw arguments, not the converted register values, e.g. a =
     * Integer.MIN_VALUE | 5 loads -5 into ACC but contributes -2147483643 to the sum.
     */
    public int mADDOperation (int a, int b) {
        registers.setACC(setChanger.binTODec(a));
        registers.setMBR(setChanger.binTODec(b));
        microInstruction.mADD();
        return a+b;
    }
    public int mSUBOperation (int a, int b) {
        registers.setACC(setChanger.binTODec(a));
        registers.setMBR(setChanger.binTODec(b));
        microInstruction.mSUB();
        return a-b;
    }

    /**
     * If mDIV completes, a b of 0 throws ArithmeticException at the return; otherwise the quotient
     * truncates toward zero.
     */
    public int mDIVOperation (int a, int b) {
        registers.setACC(setChanger.binTODec(a));
        registers.setMBR(setChanger.binTODec(b));
        microInstruction.mDIV();
        return a/b;
    }

    public int mMULOperation (int a, int b) {
        registers.setACC(setChanger.binTODec(a));
        registers.setMBR(setChanger.binTODec(b));
        microInstruction.mMUL();
        return a*b;
    }

}
