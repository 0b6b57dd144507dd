package sample;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to save real-time data from the data memory and the 'zoznam prikazov'. After saving this data the
 * user can create Instructions etc.. Then there is a method that compares these changes and says if there were some changes
 */
public class ChangesWereMade {
    //Old data saved from DataMemory
    private static List<Integer> cellSaved = new ArrayList<>();
    private static List<Boolean> cellIsFullSaved = new ArrayList<>();
    private static List<Boolean> cellBreakPointSaved = new ArrayList<>();
    private static List<Instruction> listOfCustomerMadeInstSaved = new ArrayList<>();
    /**
     * This stays 0 until setBeforeChanges runs, so comparing before any save reports a change
     * unless the live data is also empty and of length 0.
     */
    private static int lengthOfInstructionDataSaved;

    /**
     * This is used to save real-time data to available attributes
     */
    public void setBeforeChanges(){
        // The snapshot fields are static, so the instance that saves them and the instance that
        // later compares them need not be the same.
        DataMemory dataMemory = new DataMemory();
        GenerateInstructions generateInstructions = new GenerateInstructions();
        // Each list is copied, so entries later added to or removed from the live lists do not
        // alter the snapshot.
        cellSaved = new ArrayList<>(dataMemory.getCell());
        cellIsFullSaved = new ArrayList<>(dataMemory.getIsFull());
        cellBreakPointSaved = new ArrayList<>(dataMemory.getCellBreakPoint());
        listOfCustomerMadeInstSaved = new ArrayList<>(generateInstructions.getListOfCustomerMadeInst());
        lengthOfInstructionDataSaved = dataMemory.getLengthOfInstructionData();
    }

    /**
     * This compares the previously saved data to the new data created by the user. It guarantees that, if there were
     * some changes, it can start a dialog, where the user can save the project /Uložiť projekt/.
     * If there were no changes, this dialog does not start.
     * @return "true" if there were some changes
     * @return "false" if there were no changes made at all
     */
    public boolean wereSomeChangesMade(){
        // The first mismatch returns true at once, so the order of the checks changes only how
        // much is compared.
        DataMemory dataMemory = new DataMemory();
        GenerateInstructions generateInstructions = new GenerateInstructions();

        // Instructions are paired by index and only the first snapshot-size entries are compared,
        // so get(i) throws if the live list has become shorter.
        for (int i = 0; i < listOfCustomerMadeInstSaved.size(); i++) {
            Instruction inst1 = listOfCustomerMadeInstSaved.get(i);
            Instruction inst2 = generateInstructions.getListOfCustomerMadeInst().get(i);
            //names
            if (!inst1.getName().equals(inst2.getName())) {
                //if there is a change
                return true;
            }
            //mode1-mode3 && Ins. number && isAddAllowed
            if(inst1.isMode1()!=inst2.isMode1()){
                return true;
            }
            if(inst1.isMode2()!=inst2.isMode2()){
                return true;
            }
            if(inst1.isMode3()!=inst2.isMode3()){
                return true;
            }
            if(inst1.getInstructionNumber() != inst2.getInstructionNumber()){
                return true;
            }
            if(inst1.isAddAllowed()!=inst2.isAddAllowed()){
                return true;
            }
            //List of micro1-3
            if(!inst1.getListOfMicro1().equals(inst2.getListOfMicro1())){
                return true;
            }
            if(!inst1.getListOfMicro2().equals(inst2.getListOfMicro2())){
                return true;
            }
            if(!inst1.getListOfMicro3().equals(inst2.getListOfMicro3())){
                return true;
            }
        }
        // DataMemory
        if(!cellSaved.equals(dataMemory.getCell())){
            return true;
        }
        // List.equals compares the size and every element in order, so a resized list counts as a
        // change even when the shared cells match.
        if(!cellIsFullSaved.equals(dataMemory.getIsFull())){
            return true;
        }
        if(!cellBreakPointSaved.equals(dataMemory.getCellBreakPoint())){
            return true;
        }
        if(lengthOfInstructionDataSaved != dataMemory.getLengthOfInstructionData()){
            return true;
        }
        //if there is no change
        return false;
    }
}
