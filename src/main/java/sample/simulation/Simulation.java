/*
 * Runs the micro-instruction simulation through one shared instance, and hands each forward or
 * backward micro step to Step. A whole instruction is run by repeating micro steps until the
 * record at SimulationMemory's current index has micro-instruction index 0. Timed runs step once
 * per interval on a JavaFX Timeline, while fast runs loop synchronously. Both use SimulationData's
 * running flag to refuse a second start.
 */
package sample.simulation;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.util.Duration;

import sample.MCDecoder;
import sample.MCSimulationConsole;
import sample.MCWindows;

public class Simulation {

    // SINGLETON PATTERN
    private static Simulation simulation = new Simulation();
    public static Simulation getSimulation() { return simulation; }
    private Simulation() {}


    // OTHER VARIABLES
    private Step step = new Step();
    private SimulationMemory simulationMemory = new SimulationMemory();
    private SimulationData simulationData = SimulationData.getSimulationData();
    private Timeline timeline = simulationData.getTimelineA();
    private MCDecoder mcDecoder = new MCDecoder();
    MCSimulationConsole mcSimulationConsole = new MCSimulationConsole();


    public void executeMicroInstruction() {
        step.executeMicroInstruction();
    }
    public void executeInstruction() {
        // The test comes after the body, so a call made while the current record already has index
        // 0 still runs at least one micro step.
        do {
            executeMicroInstruction();
        } while (simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).getMicroInstructionIndex() != 0);
    }
    public void executeInstructionBackwards() {
        // Also stops once the current index reaches 0, the first record, so stepping back ends
        // there even without an index-0 boundary.
        do {
            executeMicroInstructionBackwards();
        } while (simulationMemory.getCurrentIndex() != 0 && simulationMemory.getMicroICell().get(simulationMemory.getCurrentIndex()).getMicroInstructionIndex() != 0);
    }


    public void startTimingSim() {
        // Acts as a toggle: calling this while already running pauses instead of starting a second
        // timeline.
        if(!simulationData.isRunning()) {
            simulationData.setRunning(true);
            mcSimulationConsole.TimingSimulation();
            // Replaces the field so that pauseSimulation and endSimulation stop the timeline that
            // is actually playing; the interval is read from SimulationData at each start.
            timeline = new Timeline(new KeyFrame(
                    Duration.millis(simulationData.getMilliseconds()),
                    new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            step.executeMicroInstruction();
                        }
                    })
            );
            timeline.setCycleCount(Timeline.INDEFINITE);
            timeline.play();
        }
        else{
            pauseSimulation();
        }
    }

    public void startFastSim() {
        int numberOfSteps = simulationData.getNumberOfFastSimSteps();
        if(!simulationData.isRunning()){

            simulationData.setRunning(true);
            mcSimulationConsole.FastSimulation();
            for(int i=0; i<numberOfSteps; i++){
                step.executeMicroInstruction();
                // Ends the run early if the running flag is cleared during a step: with 10 steps
                // configured and the flag cleared in step 4, steps 5 to 10 are skipped.
                if(!simulationData.isRunning()){
                    break;
                }
            }
            simulationData.setRunning(false);
        }
        else{
            return;
        }

    }


    public void executeMicroInstructionBackwards() {
        step.executeMicroInstructionBackwards();
    }

    public void endSimulation() {
        timeline.stop();
        simulationData.setRunning(false);
        // Rewinds to the first record so that both instruction loops start from the beginning
        // after a restart.
        simulationMemory.setCurrentIndex(0);
        FillingMicroInstructions fillingMicroInstructions = new FillingMicroInstructions();
        fillingMicroInstructions.initialFillingInstructions();
        mcDecoder.setAtTheBeginningOfTheSimulation();
        Registers registers = new Registers();
        registers.setACC(0);
        registers.setMAR(0);
        registers.setMBR(0);
        registers.setIR(0);
        registers.setPC(0);
        registers.setSR(0);
        simulationData.setSimulationMemoryWasNotDecreased(true);

        // opening the simulation end window
        MCWindows mcWindows = MCWindows.getMcWindows();
        mcWindows.simulationEndWindow();
    }
    public void pauseSimulation() {
        timeline.stop();
        simulationData.setRunning(false);
        mcSimulationConsole.pauseSimulation();
    }

}
