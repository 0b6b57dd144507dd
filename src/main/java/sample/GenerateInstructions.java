/*
 * Builds two lists of Instruction objects: a fixed catalogue of 25 named instructions, and a
 * separate list of 39 blank placeholder entries. Each catalogue entry gets a name, flags for which
 * of modes 1 to 3 it supports, an optional add-allowed flag, and one integer sequence per
 * supported mode. generateAllInstructions appends the 25 entries in a fixed order by calling one
 * builder method per instruction. generateCustomerMadeInstructions rebuilds the placeholder list
 * from scratch. Both lists and the button count are static, so every GenerateInstructions instance
 * reads and writes the same data.
 */
package sample;

import java.util.ArrayList;
import java.util.List;

/**
 * Εδώ αρχικοποιούνται τα στιγμιότυπα της κλάσης Instruction σε δύο λίστες.
 * Στη μία λίστα αποθηκεύονται τα στιγμιότυπα για τα οποία έγινε customer made
 * κάποια σχεδίαση ή και όχι στις άλλες περιπτώσεις που επιθυμεί ο χρήστης
 * και στην άλλη η κλασσική έκδοση των στιγμιοτύπων
 */
public class GenerateInstructions {
    /**
     * Static and shared by all instances, so a catalogue built through one instance is seen
     * through every other. It starts empty and is only ever appended to by the builder methods,
     * never cleared by them.
     */
    private static List<Instruction> listOfInstructions = new ArrayList<>(); //μη customer μονάδες
    /**
     * Static int shared across instances; it is 0 until setNumberOfButton is called, and nothing
     * else in this class reads or writes it.
     */
    private static int numberOfButton;
    /**
     * Static list of placeholder entries, refilled by generateCustomerMadeInstructions; callers
     * holding the reference returned by the getter see the clear-and-refill happen in place.
     */
    private static List<Instruction> listOfCustomerMadeInst = new ArrayList<>();

    /**
     * Does no setup of its own; the lists already exist as static initialisers, so a fresh
     * instance sees whatever earlier instances built.
     */
    public GenerateInstructions(){
    }
    //getters

    public List<Instruction> getListOfCustomerMadeInst() {
        // Returns the live static list itself, so changes made by the caller alter the list every
        // instance shares.
        return listOfCustomerMadeInst;
    }

    /**
     * Writes the static field through this, so the replacement list takes effect for every
     * instance, not just this one.
     */
    public void setListOfCustomerMadeInst(List<Instruction> listOfCustomerMadeInst) {
        this.listOfCustomerMadeInst = listOfCustomerMadeInst;
    }

    public List<Instruction> getListOfInstructions() {
        return listOfInstructions;
    }

    /**
     * Replaces the shared catalogue for all instances; a later generateAllInstructions call
     * appends to whatever list was set here.
     */
    public void setListOfInstructions(List<Instruction> listOfInstructions) {
        this.listOfInstructions = listOfInstructions;
    }

    public int getNumberOfButton() {
        return numberOfButton;
    }

    /**
     * Assigns the static field, so the new count is visible from every instance.
     */
    public void setNumberOfButton(int numberOfButton) {
        this.numberOfButton = numberOfButton;
    }
    /**
     * Δημιουργία αντικειμένων instruction όπου δεν έχει υλοποιηθεί η σχεδίαση του χρήστη.
     */
    public void generateCustomerMadeInstructions(){
        // Clearing first keeps the list at exactly 39 entries however many times this runs;
        // without it each call would add 39 more.
        listOfCustomerMadeInst.clear();
        // Builds 39 placeholder slots, independent of the 25 catalogue entries.
        for(int i=0; i<39; i++){
            Instruction instruction = new Instruction();
            instruction.setName("");
            instruction.setAddAllowed(false);
            // Each slot gets instruction number -1, an empty name and addAllowed false, and no
            // mode flags or sequences are set on it.
            instruction.setInstructionNumber(-1);
            listOfCustomerMadeInst.add(instruction);
        }
    }

    /**
     * Δημιουργία της λίστας από αντικείμενα instructions.
     */
    public void generateAllInstructions(){

        // The call order fixes each entry's position: starting from an empty list, ADD lands at
        // index 0, STORE at 1, and so on up to CLSR at index 24. Nothing here clears the list
        // first, so a second call appends another 25 copies, giving 50 entries.
        generateInstruction1();
        generateInstruction2();
        generateInstruction3();
        generateInstruction4();
        generateInstruction5();
        generateInstruction6();
        generateInstruction7();
        generateInstruction8();
        generateInstruction9();
        generateInstruction10();
        generateInstruction11();
        generateInstruction12();
        generateInstruction13();
        generateInstruction14();
        generateInstruction15();
        generateInstruction16();
        generateInstruction17();
        generateInstruction18();
        generateInstruction19();
        generateInstruction20();
        generateInstruction21();
        generateInstruction22();
        generateInstruction23();
        generateInstruction24();
        generateInstruction25();
    }
    //Συναρτήσεις για κάθε εντολή
    /**
     * Δημιουργία εντολής ADD
     */
    public void generateInstruction1(){
        //Instruction 1 [17,10] [17,16,8,10] [17,16,8,16,8,10]
        Instruction instruction = new Instruction();
        // One sequence per mode. Setting only some of them, as STORE and HALT do, leaves the
        // others as the Instruction constructor leaves them.
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("ADD");
        // ADD does not call setAddAllowed, so it keeps whatever default Instruction gives that
        // flag, unlike HALT or INC, which set it explicitly.
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // The three sequences share a pattern that recurs across the arithmetic and logic entries.
        // Mode 1 is 17 followed by a final code. Mode 2 inserts one 16,8 pair after the 17, and
        // mode 3 inserts two pairs. For ADD that gives [17,10], [17,16,8,10] and
        // [17,16,8,16,8,10].
        listOfMicro1.add(17);
        listOfMicro1.add(10);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(10);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(10);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        // Appends to the shared static list, so the entry's index depends on how many entries were
        // already there.
        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής STORE
     */
    public void generateInstruction2(){
        //Instruction 2 null  [17,16,1,9] [17,16,8,16,1,9]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        // Only modes 2 and 3 are flagged, so mode1 and its sequence are left at Instruction's
        // defaults.
        instruction.setName("STORE");
        instruction.setMode2(true);
        instruction.setMode3(true);

        // Unlike ADD, the tail before the final 9 is 1 rather than 8: mode 2 is [17,16,1,9] and
        // mode 3 is [17,16,8,16,1,9]. Mode 3 keeps one 16,8 pair ahead of that tail.
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(1);
        listOfMicro2.add(9);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(1);
        listOfMicro3.add(9);

        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής LOAD
     */
    public void generateInstruction3(){
        //Instruction 3 null  [17,16,8,2] [17,16,8,16,8,2]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        // Like STORE, only modes 2 and 3 are enabled, and the sequences follow ADD's pattern with
        // 2 as the final code.
        instruction.setName("LOAD");
        instruction.setMode2(true);
        instruction.setMode3(true);

        // These two sequences, [17,16,8,2] and [17,16,8,16,8,2], reappear unchanged as the opening
        // part of INC's and DEC's mode 2 and mode 3 sequences.
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(2);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(2);

        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής HALT
     */
    public void generateInstruction4(){
        //Instruction 4 [7] null null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();

        instruction.setName("HALT");
        // Explicitly disables add for this single-step entry. The same flag is set on NOT, ROL,
        // ROR, NOP, RLV, RRV and CLSR.
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        // Mode 1 holds a single code with no leading 17, and modes 2 and 3 are neither flagged nor
        // filled.
        listOfMicro1.add(7);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής SUB
     */
    public void generateInstruction5(){
        //Instruction 5 [17,4] [17,16,8,4] [17,16,8,16,8,4]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        // Same three-mode shape as ADD; only the final code differs, 4 instead of 10.
        instruction.setName("SUB");
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        listOfMicro1.add(17);
        listOfMicro1.add(4);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(4);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(4);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής MUL
     */
    public void generateInstruction6(){
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("MUL");
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // MUL follows the ADD pattern with 18 as the final code.
        listOfMicro1.add(17);
        listOfMicro1.add(18);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(18);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(18);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής DIV
     */
    public void generateInstruction7(){
        //Instruction 7 [17,19] [17,16,8,19] [17,16,8,16,8,19]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("DIV");
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // DIV follows the same pattern with 19 as the final code.
        listOfMicro1.add(17);
        listOfMicro1.add(19);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(19);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(19);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής NOT
     */
    public void generateInstruction8(){
        //Instruction 8 [13] null null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("NOT");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        // A single-code mode 1 sequence, the same shape as HALT's but with 13.
        listOfMicro1.add(13);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής AND
     */
    public void generateInstruction9(){
            //Instruction 9 [17,21] [17,16,8,21] [17,16,8,16,8,21]
        Instruction instruction = new Instruction();
            List<Integer> listOfMicro1 = new ArrayList<>();
            List<Integer> listOfMicro2 = new ArrayList<>();
            List<Integer> listOfMicro3 = new ArrayList<>();
            instruction.setName("AND");
            instruction.setMode1(true);
            instruction.setMode2(true);
            instruction.setMode3(true);

            // AND follows the ADD pattern with 21 as the final code.
            listOfMicro1.add(17);
            listOfMicro1.add(21);
            listOfMicro2.add(17);
            listOfMicro2.add(16);
            listOfMicro2.add(8);
            listOfMicro2.add(21);
            listOfMicro3.add(17);
            listOfMicro3.add(16);
            listOfMicro3.add(8);
            listOfMicro3.add(16);
            listOfMicro3.add(8);
            listOfMicro3.add(21);

            instruction.setListOfMicro1(listOfMicro1);
            instruction.setListOfMicro2(listOfMicro2);
            instruction.setListOfMicro3(listOfMicro3);

            listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής OR
     */
    public void generateInstruction10(){
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("OR");
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // OR follows the ADD pattern with 22 as the final code.
        listOfMicro1.add(17);
        listOfMicro1.add(22);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(22);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(22);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής XOR
     */
    public void generateInstruction11(){
        //Instruction 11 [17,23] [17,16,8,23] [17,16,8,16,8,23]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("XOR");
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // XOR follows the ADD pattern with 23 as the final code.
        listOfMicro1.add(17);
        listOfMicro1.add(23);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(23);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(23);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής CMP
     */
    public void generateInstruction12(){
        //Instruction 12 [17,24],  [17,16,8,24], [17,16,8,16,8,24]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("CMP");
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // CMP follows the ADD pattern with 24 as the final code.
        listOfMicro1.add(17);
        listOfMicro1.add(24);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(24);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(24);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής JMP
     */
    public void generateInstruction13(){
        //Instruction 13 [17,25] null    null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        // JMP supports mode 1 only and does not touch the add-allowed flag, so it keeps
        // Instruction's default.
        instruction.setName("JMP");
        instruction.setMode1(true);

        listOfMicro1.add(17);
        listOfMicro1.add(25);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }


    /**
     * Δημιουργία εντολής JZ
     */
    public void generateInstruction14(){
        //Instruction 14 [17,12,25], null ,null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("JZ");
        instruction.setMode1(true);

        // The conditional jumps take JMP's [17,25] and insert one extra code between the two. Here
        // that gives [17,12,25]; JNZ, JC and JNC use 5, 30 and 29 in the same position.
        listOfMicro1.add(17);
        listOfMicro1.add(12);
        listOfMicro1.add(25);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής JNZ
     */
    public void generateInstruction15(){
        //Instruction 15 [17,5,25], null ,null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("JNZ");
        instruction.setMode1(true);

        // The middle code 5 is the only difference from JZ's [17,12,25].
        listOfMicro1.add(17);
        listOfMicro1.add(5);
        listOfMicro1.add(25);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής INC
     */
    public void generateInstruction16(){
        //Instruction 16 [26]  [17,16,8,2,26] ![17,16,1,9]  [17,16,8,16,8,2,26] ![17,16,8,16,1,9]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("INC");
        // The flag is set to true explicitly here, whereas ADD leaves it at the Instruction
        // default.
        instruction.setAddAllowed(true);
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // Mode 1 is a single code, but modes 2 and 3 are longer compound sequences built below.
        listOfMicro1.add(26);
        // Mode 2 is LOAD's mode 2 sequence, then 26, then STORE's mode 2 sequence: [17,16,8,2] +
        // [26] + [17,16,1,9], nine codes in all. Changing LOAD or STORE does not update this copy.
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(2);
        listOfMicro2.add(26);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(1);
        listOfMicro2.add(9);
        // Mode 3 joins LOAD's mode 3 [17,16,8,16,8,2], then 26, then STORE's mode 3
        // [17,16,8,16,1,9], giving 13 codes.
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(2);
        listOfMicro3.add(26);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(1);
        listOfMicro3.add(9);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Δημιουργία εντολής DEC
     */
    public void generateInstruction17(){
        //Instruction 17 [27] [17,16,8,2,27] ![17,16,1,9] [17,16,8,16,8,2,27] ![17,16,8,16,1,9]
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        List<Integer> listOfMicro2 = new ArrayList<>();
        List<Integer> listOfMicro3 = new ArrayList<>();
        instruction.setName("DEC");
        instruction.setAddAllowed(true);
        instruction.setMode1(true);
        instruction.setMode2(true);
        instruction.setMode3(true);

        // DEC mirrors INC exactly except that 27 replaces 26 in all three sequences.
        listOfMicro1.add(27);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(8);
        listOfMicro2.add(2);
        // 27 sits between the LOAD part and the STORE part; mode 2 holds nine codes, as INC's
        // does.
        listOfMicro2.add(27);
        listOfMicro2.add(17);
        listOfMicro2.add(16);
        listOfMicro2.add(1);
        listOfMicro2.add(9);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(2);
        listOfMicro3.add(27);
        listOfMicro3.add(17);
        listOfMicro3.add(16);
        listOfMicro3.add(8);
        listOfMicro3.add(16);
        listOfMicro3.add(1);
        listOfMicro3.add(9);

        instruction.setListOfMicro1(listOfMicro1);
        instruction.setListOfMicro2(listOfMicro2);
        instruction.setListOfMicro3(listOfMicro3);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds ROL with a single mode 1 code 20, add disabled and no mode 2 or mode 3 sequence.
     */
    public void generateInstruction18(){
        //Instruction 18 [20] null    null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("ROL");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        listOfMicro1.add(20);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds ROR with a single mode 1 code 14, add disabled, and the same one-mode shape as ROL.
     */
    public void generateInstruction19(){
        //Instruction 19 [14] null    null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("ROR");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        listOfMicro1.add(14);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds NOP with a single mode 1 code 28 and add disabled.
     */
    public void generateInstruction20(){
        //Instruction 20 [28] null null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("NOP");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        listOfMicro1.add(28);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds JC as a conditional jump [17,30,25], mode 1 only, leaving the add-allowed flag at its
     * default.
     */
    public void generateInstruction21(){
        //Instruction 21 [17,30,25], null ,null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("JC");
        instruction.setMode1(true);

        listOfMicro1.add(17);
        listOfMicro1.add(30);
        listOfMicro1.add(25);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds JNC as [17,29,25], the same shape as JC with 29 in the middle position.
     */
    public void generateInstruction22(){
        //Instruction 22 [17,29,25], null ,null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("JNC");
        instruction.setMode1(true);

        listOfMicro1.add(17);
        listOfMicro1.add(29);
        listOfMicro1.add(25);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds RLV with a single mode 1 code 31 and add disabled.
     */
    public void generateInstruction23(){
        //Instruction 23 [31]  null  null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("RLV");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        listOfMicro1.add(31);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds RRV with a single mode 1 code 32 and add disabled.
     */
    public void generateInstruction24(){
        //Instruction 24 [32]  null  null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("RRV");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        listOfMicro1.add(32);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }

    /**
     * Builds CLSR with a single mode 1 code 34 and add disabled; as the last call in
     * generateAllInstructions, it lands at index 24 when the list starts empty.
     */
    public void generateInstruction25(){
        //Instruction 25 [34]  null  null
        Instruction instruction = new Instruction();
        List<Integer> listOfMicro1 = new ArrayList<>();
        instruction.setName("CLSR");
        instruction.setAddAllowed(false);
        instruction.setMode1(true);

        listOfMicro1.add(34);

        instruction.setListOfMicro1(listOfMicro1);

        listOfInstructions.add(instruction);
    }
}
