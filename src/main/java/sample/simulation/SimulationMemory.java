/*
 * Holds the simulation's step history and the current position. Both are static, so every
 * instance, including the one Simulation creates, shares the same list and index.
 */
package sample.simulation;

import java.util.ArrayList;
import java.util.List;

public class SimulationMemory {

    // static, so shared by every instance
    private static List<StepObject> sCell = new ArrayList<>();
    private static int currentIndex = 0;

    public List<StepObject> getMicroICell() {
        return sCell;
    }


    public int getCurrentIndex() {
        return currentIndex;
    }
    public void setCurrentIndex(int currentIndex) {
        SimulationMemory.currentIndex = currentIndex;
    }

}
