/*
 * Resets the micro-instruction list in its SimulationMemory to a fixed sequence, with step (0,0)
 * followed by five more, and the order of the adds sets each entry's index.
 */
package sample.simulation;

public class FillingMicroInstructions {

    private SimulationMemory simulationMemory = new SimulationMemory();

    public void initialFillingInstructions(){
        // Clearing first keeps repeated calls from appending a second copy of the sequence.
        simulationMemory.getMicroICell().clear();
        simulationMemory.getMicroICell().add(new StepObject(0,0));

        fill5MicroInstructions();
    }

    public void fill5MicroInstructions(){
        simulationMemory.getMicroICell().add(new StepObject(3,0));
        simulationMemory.getMicroICell().add(new StepObject(8,1));
        simulationMemory.getMicroICell().add(new StepObject(6,2));
        simulationMemory.getMicroICell().add(new StepObject(11,3));
        simulationMemory.getMicroICell().add(new StepObject(15,4));
    }
}
