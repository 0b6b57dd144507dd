/*
 * Mutable holder for one instruction: a name and number, three independent boolean mode flags,
 * three integer lists and an addAllowed flag. Nothing here links the flags to the lists or checks
 * values, and getters hand back the stored list objects themselves, so callers mutate instance
 * state directly.
 */
package sample;

import java.util.ArrayList;
import java.util.List;

public class Instruction {

    private String name;
    /**
     * All three modes start false, so a fresh instance has none enabled until a setter runs.
     */
    private boolean mode1 = false;
    private boolean mode2 = false;
    private boolean mode3 = false;

    private int instructionNumber; // cislo inštrukcie

    /**
     * Starts true; only setAddAllowed changes it, and this class never reads it itself.
     */
    private boolean addAllowed = true;

    public boolean isAddAllowed() {
        return addAllowed;
    }

    public void setAddAllowed(boolean addAllowed) {
        this.addAllowed = addAllowed;
    }

    /**
     * Each list starts empty rather than null, so its getter returns a usable list unless a setter
     * stored null.
     */
    private List<Integer> listOfMicro1 = new ArrayList<>();
    private List<Integer> listOfMicro2 = new ArrayList<>();
    private List<Integer> listOfMicro3 = new ArrayList<>();

    public int getInstructionNumber() {
        return instructionNumber;
    }

    public void setInstructionNumber(int instructionNumber) {
        this.instructionNumber = instructionNumber;
    }

    public boolean isMode1() {
        return mode1;
    }

    public void setMode1(boolean mode1) {
        this.mode1 = mode1;
    }

    public boolean isMode2() {
        return mode2;
    }

    public void setMode2(boolean mode2) {
        this.mode2 = mode2;
    }

    public boolean isMode3() {
        return mode3;
    }

    public void setMode3(boolean mode3) {
        this.mode3 = mode3;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so adding to it changes this instance.
     */
    public List<Integer> getListOfMicro1() {
        return listOfMicro1;
    }

    /**
     * Keeps the reference passed in, so later changes by the caller appear here, and null is
     * accepted.
     */
    public void setListOfMicro1(List<Integer> listOfMicro1) {
        this.listOfMicro1 = listOfMicro1;
    }

    public List<Integer> getListOfMicro2() {
        return listOfMicro2;
    }

    public void setListOfMicro2(List<Integer> listOfMicro2) {
        this.listOfMicro2 = listOfMicro2;
    }

    public List<Integer> getListOfMicro3() {
        return listOfMicro3;
    }

    public void setListOfMicro3(List<Integer> listOfMicro3) {
        this.listOfMicro3 = listOfMicro3;
    }

}
