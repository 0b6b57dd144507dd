package sample;

/**
 * This class is used for the checking of integers.
 *
 * It contains two separate methods. The 'checkIfPossibleSizeChange' evaluates if the instruction memory can be
 * resized to the given size. The 'checkLowLimit' and 'checkUpperLimit' returns the allowed edges of this range.
 * Range used for the size of the instruction memory is at most <10;2040>.
 */
public class CheckValidity {
    private DataMemory dataMemory = new DataMemory();

    /**
     * This method is used to evaluate the new size of the instruction memory
     * @param newSize inserted integer
     * @return "true" if the size can be changed to newSize
     * @return "false" if newSize is not in <10; 2040>, equals the current size or collides with the instructions
     */
    public boolean checkIfPossibleSizeChange(int newSize){
        boolean canChangeSize = true;

        // Sizes outside 10 to 2040 skip every check and end at the final false.
        if(newSize >= 10 && newSize <= 2040) {

            int oldSize = dataMemory.getLengthOfInstructionData();
            //Number == to old instructionDataLength
            if(newSize == oldSize){
                //there will be no change
                return false;
            }
            //Number < to old instructionDataLength
            else if(newSize < oldSize) {
                //here when we try older cell, which has skipping instructions
                for (int i = 0; i < dataMemory.getLengthOfInstructionData(); i++) {
                    if(dataMemory.getIsFull().get(i) && (dataMemory.getNumberOfInstruction(i) == 12 || dataMemory.getNumberOfInstruction(i) == 13 ||
                            dataMemory.getNumberOfInstruction(i) == 14)) {
                        // An instruction numbered 12 to 14 allows the shrink only while its value
                        // is below the new size. A value of 15 blocks size 15 and allows 16.
                        if ((dataMemory.getValue(i)+1) > newSize) {
                            canChangeSize = false;
                            return canChangeSize;
                        }
                    }
                }
                // Cells oldSize-1 down to newSize must be empty. For 20 shrinking to 16, cells 19,
                // 18, 17 and 16 are checked.
                for (int i = oldSize; i > newSize; i--) {
                    //there is an instruction in the way
                    if(dataMemory.getIsFull().get(i-1)){
                        canChangeSize = false;
                        break;
                    }
                    //there is no instruction in the way
                    else{
                        canChangeSize = true;
                    }
                }
                return canChangeSize;
            }
            else {
                //here when we try older cell, which has absolute addressing instructions
                for (int i = 0; i < oldSize; i++) {
                    if(dataMemory.getIsFull().get(i) && (dataMemory.getAddMode(i) == 1 || dataMemory.getAddMode(i) == 2)) {
                        if (dataMemory.getValue(i) < newSize) {
                            canChangeSize = false;
                            return canChangeSize;
                        }
                    }
                }
                // Cells oldSize to newSize-1 must be empty, so getIsFull must hold at least
                // newSize entries. For 16 growing to 20, cells 16 to 19 are checked.
                for (int i = oldSize; i < newSize; i++) {
                    //there is an instruction in the way
                    if(dataMemory.getIsFull().get(i)){
                        canChangeSize = false;
                        break;
                    }
                    //there is no instruction in the way
                    else{
                        canChangeSize = true;
                    }
                }
                return canChangeSize;
            }
        }
        return false;
    }

    /**
     * This method returns the lower-range-limit from the condition <= value
     * @return "value"
     */
    public int checkLowLimit(){
        int min = 5;

        int newSize = 10;

        for (int i = 0; i < dataMemory.getLengthOfInstructionData(); i++) {
            if(dataMemory.getIsFull().get(i) && (dataMemory.getNumberOfInstruction(i) == 12 || dataMemory.getNumberOfInstruction(i) == 13 ||
                    dataMemory.getNumberOfInstruction(i) == 14)){
                if ((dataMemory.getValue(i)+1) > newSize) {
                    // Only values of 10 or more are taken, and min ends as the value of the last
                    // such cell in address order.
                    min = dataMemory.getValue(i);
                }
            }
        }

        for (int i = dataMemory.getLengthOfInstructionData()-1; i > newSize; i--) {
            //is there an instruction in the way?
            if(dataMemory.getIsFull().get(i) && i > min) {
                // Returning one past the highest occupied cell keeps that cell inside. A full cell
                // at 30 gives 31.
                return i + 1;
            }
        }
        if(min < 10){
            return 10;
        }
        else {
            // A value of 25 gives 26, the least size the shrink check accepts for it.
            return min+1;
        }
    }

    /**
     * This method returns the upper-range-limit from the condition >= value
     * @return "value"
     */
    public int checkUpperLimit(){
        // This starts above 2040 so that, with no limiting cell, the final cap returns 2040.
        int max = 2045;

        int newSize = 2040;

        for (int i = 0; i < dataMemory.getLengthOfInstructionData(); i++) {
            if(dataMemory.getIsFull().get(i) &&
                    (dataMemory.getAddMode(i) == 1 || dataMemory.getAddMode(i) == 2) &&
                    dataMemory.getValue(i) < newSize){
                max = dataMemory.getValue(i);
            }
        }

        for (int i = dataMemory.getLengthOfInstructionData(); i < newSize; i++) {
            //is there an instruction in the way?
            if(dataMemory.getIsFull().get(i) && i < max) {
                // The first occupied cell at or past the current length bounds growth. A full cell
                // at 150 gives 150, so that cell stays outside.
                return i;
            }
        }
        if(max > 2040){
            return 2040;
        }
        else {
            // A value of 300 gives 300, the largest size the grow check accepts, because it needs
            // the value to be at least the new size.
            return max;
        }
    }
}
