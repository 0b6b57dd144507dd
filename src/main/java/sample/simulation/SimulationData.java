package sample.simulation;

import javafx.animation.Timeline;

public class SimulationData {

    // SINGLETON PATTERN
    private static SimulationData simulationData = new SimulationData();
    public static SimulationData getSimulationData() { return simulationData; }
    private SimulationData() {}

    // VARIABLES TO CONTROL SO THAT EVERYTHING HAS THE PROPER VALUES
    private boolean running = false;
    private Timeline timelineA = new Timeline();

    // SIMULATION PARAMETERS
    private int milliseconds = 400; // number of milliseconds before hte next step in timing simulation
    private int numberOfFastSimSteps = 2000; // maximum number of micro instructions to execute in fast sim

    // VARIABLES TO STORE THE CURRENTLY ACTIVE DATA IN THE SOCKETS, not necessarily the slot that is activated
    private int instructionActive = 0;
    private int valueActive = 2047;

    // CHECKING THE CONDITIONS
    private boolean simulationMemoryWasNotDecreased = true; // set true just after the end of a simulation

    // STOP PARAMETERS AND REASONS
    private boolean hasBeenStopped = false;
    private int reasonOfEnd = 0;


    private boolean aluOn = false;

    // TELLS IF THE TIMING SIMULATION NEEDS TO SET THE GREEN LABELS
    private boolean greenLabelsSouldBeSet = false;


    public boolean isGreenLabelsSouldBeSet() {
        return greenLabelsSouldBeSet;
    }
    public void setGreenLabelsSouldBeSet(boolean greenLabelsSouldBeSet) {
        this.greenLabelsSouldBeSet = greenLabelsSouldBeSet;
    }

    public boolean isAluOn() {
        return aluOn;
    }
    public void setAluOn(boolean aluOn) {
        this.aluOn = aluOn;
    }

    public int getReasonOfEnd() {
        return reasonOfEnd;
    }
    public void setReasonOfEnd(int reasonOfEnd) {
        this.reasonOfEnd = reasonOfEnd;
    }


    public boolean isHasBeenStopped() {
        return hasBeenStopped;
    }
    public void setHasBeenStopped(boolean hasBeenStopped) {
        this.hasBeenStopped = hasBeenStopped;
    }



    public boolean isSimulationMemoryWasNotDecreased() {
        return simulationMemoryWasNotDecreased;
    }
    public void setSimulationMemoryWasNotDecreased(boolean simulationMemoryWasNotDecreased) {
        this.simulationMemoryWasNotDecreased = simulationMemoryWasNotDecreased;
    }


    public boolean isRunning() {
        return running;
    }
    public void setRunning(boolean running) {
        this.running = running;
    }


    public Timeline getTimelineA() {
        return timelineA;
    }
    public void setTimelineA(Timeline timelineA) {
        this.timelineA = timelineA;
    }


    public int getMilliseconds() {
        return milliseconds;
    }
    public void setMilliseconds(int milliseconds) {
        this.milliseconds = milliseconds;
    }


    public int getNumberOfFastSimSteps() {
        return numberOfFastSimSteps;
    }
    public void setNumberOfFastSimSteps(int numberOfFastSimSteps) {
        this.numberOfFastSimSteps = numberOfFastSimSteps;
    }


    public int getInstructionActive() {
        return instructionActive;
    }
    public void setInstructionActive(int instructionActive) {
        this.instructionActive = instructionActive;
    }


    public int getValueActive() {
        return valueActive;
    }
    public void setValueActive(int valueActive) {
        this.valueActive = valueActive;
    }

    public boolean isAtTheBeginningOfSimulation() {
        SimulationMemory simulationMemory = new SimulationMemory();
        int currentIndex = simulationMemory.getCurrentIndex();
        if(currentIndex==0 && simulationMemoryWasNotDecreased) {
            return true;
        }
        return false;
    }
}
