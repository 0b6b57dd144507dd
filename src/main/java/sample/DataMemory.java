package sample;

import java.util.ArrayList;
import java.util.List;

import sample.simulation.SavedCell;

/**
 * Class which provide Data Memory and its methods.
 *
 *  Methods of getting value, sign, number of instruction or address mode from binary code
 */
public class DataMemory {
    private static List<Integer> cell = new ArrayList<>(); //arraylist which can be changed length
    private static List<Boolean> cellIsFull = new ArrayList<>(); // list of booleans it declares if label is empty or not
    private static List<Boolean> cellBreakPoint = new ArrayList<>();
    private static int lengthOfInstructionData = 1024; // Length of instruction Memory
    private static int currentIndex = 0; //current writing cell index
    private static int instMemoryLengthWhileSavingCells = 0;
    private static List<SavedCell> cellSaved = new ArrayList<>();


    public void saveCells(){
        DataMemory dataMemory = new DataMemory();
        instMemoryLengthWhileSavingCells = lengthOfInstructionData;
        cellSaved.clear();
        for (int i = 0; i < 2048;i++){ // Iterate 2048 times (size of cell)
            cellSaved.add(new SavedCell(dataMemory.getCell().get(i),dataMemory.getIsFull().get(i),dataMemory.getCellBreakPoint().get(i)));
        }
    }

    public void setCellsToBeforeSimulation(){
        MCDataMemory mcDataMemory = new MCDataMemory();
        DataMemory dataMemory = new DataMemory();
        if(cellSaved.size()!=0){
            int startingCell = instMemoryLengthWhileSavingCells;
            if(instMemoryLengthWhileSavingCells > lengthOfInstructionData)
                startingCell = instMemoryLengthWhileSavingCells;
            else
                startingCell = lengthOfInstructionData;
            for (int i = startingCell; i < 2048;i++){ // Restore saved data memory cells
                dataMemory.getCell().set(i,cellSaved.get(i).value);
                dataMemory.getIsFull().set(i, cellSaved.get(i).isFull);
                dataMemory.getCellBreakPoint().set(i, cellSaved.get(i).isBreakPoint);
            }
            mcDataMemory.fillLabels();
        }
    }

    public List<Boolean> getCellBreakPoint() {
        return cellBreakPoint;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        DataMemory.currentIndex = currentIndex;
    }

    public int getLengthOfInstructionData() {
        return lengthOfInstructionData;
    }

    public void setLengthOfInstructionData(int lengthOfInstructionData) {
        DataMemory.lengthOfInstructionData = lengthOfInstructionData;
    }

    public List<Integer> getCell() {
        return cell;
    }

    public List<Boolean> getIsFull(){
        return cellIsFull;
    }

    /**
     *  Getting SIGN of selected cell.
     */
    public int getSign(int i) {
        return getCell().get(i) >>> 31;
    }

    /**
     *  Getting 23 bit value (bits 8-30) of selected cell.
     */
    public int getValue(int i) {
        if(getCell().get(i) > 0)
            return ((getCell().get(i)>>>8) & (0x007fffff));
        else
            return ((getCell().get(i)>>8) & (0x007fffff));
    }

    public int getRealValue(int i){
        if(getCell().get(i) > 0)
            return getCell().get(i)>>>8;
        else
            return getCell().get(i)>>8;
    }


    /**
     * Get address mode of selected memory cell.
     * @param i Selected cell
     * @return Address mode
     */
    public int getAddMode(int i) {
        return (getCell().get(i)>>>6) & (0x00000003);
    }

    /**
     *  Getting number of instruction (lowest 6 bits) of selected cell.
     */
    public int getNumberOfInstruction(int i) {
        return (getCell().get(i) & (0x0000003f));
    }

    /**
     *  Getting value, with SIGN placed in bit 31.
     */
    public int getValueWithSign(int i){
        return  getValue(i) | (getSign(i)<<31);
    }

    public int getValueWithSignIRadrToMBR(int i){
        if(this.getSign(i)==1){
            return this.getValue(i)|0xff800000;
        } else {
            return this.getValue(i);
        }
    }

}
