/*
 * Holds a Registers, a MicroInstruction, a SetChanger and a TestingOperations instance, created at
 * construction and used by no method here.
 */
package sample;

import sample.simulation.MicroInstruction;
import sample.simulation.Registers;

public class TestingClass {

    private Registers registers = new Registers();
    private MicroInstruction microInstruction = new MicroInstruction();
    private SetChanger setChanger = new SetChanger();
    private TestingOperations testO = new TestingOperations();

}
