/*
 * Turns an int into a text of its low numberOfBits bits, highest bit first, in three layouts:
 * plain, split into bytes for register views, and one space between bits for the status register.
 */
package sample.popularmodel;

public class SetChange {

    public String getDecToBinString(int numberOfBits, int decimalNumber) {
        String binaryString = "";
        for (int i = 0; i < numberOfBits; i++){
            binaryString = (decimalNumber & 1) + binaryString;
            decimalNumber = decimalNumber >>> 1;
        }
        return binaryString;
    }

    public String getDecToBinStrForRegisters(int numberOfBits, int decimalNumber) {
        String binaryString = "";
        for (int i = 0; i < numberOfBits; i++){
            binaryString = (decimalNumber & 1) + binaryString;

            // A space goes in after each full byte except after bit 32, so 32 bits give four
            // groups with no leading space.
            if(((i+1) % 8 == 0) && (i != 31)) binaryString = " " + binaryString;

            decimalNumber = decimalNumber >>> 1;
        }
        return binaryString;
    }

    public String getDecToBinStringForStatusRegister(int numberOfBits, int decimalNumber) {
        String binaryString = "";
        for (int i = 0; i < numberOfBits; i++){
            binaryString = " " + binaryString;
            binaryString = (decimalNumber & 1) + binaryString;
            decimalNumber = decimalNumber >>> 1;
        }
        return binaryString.trim();
    }
}
