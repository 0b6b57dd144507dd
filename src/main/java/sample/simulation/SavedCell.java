/*
 * Plain holder pairing a cell value with two public flags, all set by the constructor and freely
 * mutable.
 */
package sample.simulation;

public class SavedCell {

    public int value;
    public boolean isFull;
    public boolean isBreakPoint;

    public SavedCell(int value, boolean isFull, boolean isBreakPoint){
        this.value = value;
        this.isFull = isFull;
        this.isBreakPoint = isBreakPoint;
    }
}
