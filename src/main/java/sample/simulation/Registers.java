/*
 * Holds the simulated registers in static fields, so every Registers instance reads and writes the
 * same values. The flag helpers update single bits of SR from ACC, MBR or a widened result and
 * leave all other bits as they are.
 */
package sample.simulation;

public class Registers{

    private static int MBR;     //memory-buffer-register
    private static int ACC;     //accumulator
    private static int MAR;     // memory-adress-register
    private static int IR;      // instruction-register
    private static int PC;      // program counter
    private static int SR;      // Status Register


    public int getMBR(){
        return MBR;
    }
    public void setMBR(int MBR){
        Registers.MBR = MBR;
    }

    public int getACC() {
        return ACC;
    }
    public void setACC(int ACC) { Registers.ACC = ACC; }

    public int getMAR() {
        return MAR;
    }
    public void setMAR(int MAR) {
        Registers.MAR = MAR;
    }

    public int getIR() {
        return IR;
    }
    public void setIR(int IR) {
        Registers.IR = IR;
    }

    public int getPC() {
        return PC;
    }
    public void setPC(int PC) {
        Registers.PC = PC;
    }

    public int getSR() {
        return SR;
    }
    public void setSR(int SR) {
        Registers.SR = SR;
    }

    /**
     * Bit 0 is set only when ACC is zero, and bit 1 copies ACC's sign bit. For example, ACC = -5
     * clears bit 0 and sets bit 1.
     */
    public void aritmeticSet(){

        if(ACC == 0){
            SR = SR | 0x00000001;     //set 1
        }else{
            SR = SR & 0xFFFFFFFE;    //set 0
        }

        if(((ACC & 0x80000000) >>> 31) == 1){
            SR = SR | 0x00000002;     //set 1
        }else {
            SR = SR & 0xFFFFFFFD;    //set 0
        }
    }

    /**
     * Bit 3 is set when MBR equals ACC and cleared otherwise.
     */
    public void cmpSet(){

        if(MBR == ACC){
            SR = SR | 0x00000008;     //set 1
        }else{
            SR = SR & 0xFFFFFFF7;    //set 0
        }
    }

    /**
     * Bit 2 is set when the long result falls outside int range, such as 2147483647L + 1. This
     * method never clears it, so it stays set until setSR overwrites SR.
     */
    public void setOverflow(long result){
        if(result > 2147483647L || result < -2147483648L){
            SR = SR | 0x00000004;    //set 1
        }
    }
}
