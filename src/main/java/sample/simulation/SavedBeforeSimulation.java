/*
 * Takes a snapshot of the DataMemory cell values into a static list and later writes them back,
 * refreshing the memory labels.
 */
package sample.simulation;

import java.util.ArrayList;
import java.util.List;

import sample.DataMemory;
import sample.MCDataMemory;

public class SavedBeforeSimulation {

    /**
     * Because the list is static, a snapshot taken through one instance can be restored through
     * another.
     */
    private static List<Integer> savedBeforeSimCell = new ArrayList<>();

    public void saveBeforeSim(){
        DataMemory dataMemory = new DataMemory();

        savedBeforeSimCell.clear();
        int size = dataMemory.getCell().size();
        for(int i = 0; i < size; i++){
            savedBeforeSimCell.add(dataMemory.getCell().get(i));
        }
    }

    public void setFromBeforeSim(){
        DataMemory dataMemory = new DataMemory();

        int size = dataMemory.getCell().size();
        // The snapshot must hold at least as many entries as memory has cells, or get throws
        // IndexOutOfBoundsException.
        for(int i = 0; i < size; i++){
            dataMemory.getCell().set(i,savedBeforeSimCell.get(i));
        }
        MCDataMemory mcDataMemory = new MCDataMemory();
        mcDataMemory.fillLabels();
    }
}
