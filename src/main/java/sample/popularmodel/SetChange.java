package sample.popularmodel;

public class SetChange {

    public String getBintoDecString(int numberOfBits, int decimalNumber) {
        String binaryString = "";
        for (int i = 0; i < numberOfBits; i++){
            binaryString = (decimalNumber & 1) + binaryString;
            decimalNumber = decimalNumber >>> 1;
        }
        return binaryString;
    }

    public String getBintoDecStrForRegisters(int numberOfBits, int decimalNumber) {
        String binaryString = "";
        for (int i = 0; i < numberOfBits; i++){
            binaryString = (decimalNumber & 1) + binaryString;

            if(((i+1) % 8 == 0) && (i != 31)) binaryString = " " + binaryString;

            decimalNumber = decimalNumber >>> 1;
        }
        return binaryString;
    }

    public String getBintoDecStringForStatusRegister(int numberOfBits, int decimalNumber) {
        String binaryString = "";
        for (int i = 0; i < numberOfBits; i++){
            binaryString = " " + binaryString;
            binaryString = (decimalNumber & 1) + binaryString;
            decimalNumber = decimalNumber >>> 1;
        }
        return binaryString.trim();
    }
}
