/*
 * Converts sign-and-magnitude integers to ordinary Java ints and applies one of four arithmetic
 * operators to two such operands.
 */
package sample;

public class SetChanger {

    /**
     * A negative input has its sign bit masked off and the remaining 31-bit magnitude negated,
     * e.g. Integer.MIN_VALUE | 5 gives -5; Integer.MIN_VALUE itself gives 0.
     */
    public int binTODec (int val){
            if (val < 0 ) {
                return -(val&2_147_483_647);
            }
        return val;
    }

    /**
     * An unrecognised symbol returns 0; '/' with a converted divisor of 0 throws
     * ArithmeticException.
     */
    public int decResult (int val1, int val2, char symbol){
        int result = 0;
        switch (symbol){
            case '-':
                val1 = binTODec(val1);
                val2 = binTODec(val2);
                result = val1 - val2;
                break;
            case '+':
                val1 = binTODec(val1);
                val2 = binTODec(val2);
                result = val1 + val2;
                break;
            case '*':
                val1 = binTODec(val1);
                val2 = binTODec(val2);
                result = val1 * val2;
                break;
            case '/':
                val1 = binTODec(val1);
                val2 = binTODec(val2);
                result = val1 / val2;
                break;
        }
        return result;
    }

}
