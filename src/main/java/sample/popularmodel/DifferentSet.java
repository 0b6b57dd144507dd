/*
 * Applies the binary integer operation chosen by the mode character, passing each operand through
 * change first, which returns it unchanged.
 */
package sample.popularmodel;

public class DifferentSet {

    public int change(int value){
        return value;
    }

    public int decResult(int val1, int val2, char mode){
        int result = 0;

        // An unknown mode falls through every case, so decResult(3, 4, '%') returns 0.
        switch(mode) {
            case '+' :
                val1 = change(val1);
                val2 = change(val2);

                result = val1 + val2;
                break;

            case '-' :
                val1 = change(val1);
                val2 = change(val2);

                result = val1 - val2;
                break;

            case '*' :
                val1 = change(val1);
                val2 = change(val2);

                result = val1 * val2;
                break;

            case '/' :
                val1 = change(val1);
                val2 = change(val2);

                // Integer division truncates toward zero, so 7 and -2 give -3, and a zero val2
                // throws ArithmeticException.
                result = val1 / val2;
                break;
        }
        return result;
    }
}
