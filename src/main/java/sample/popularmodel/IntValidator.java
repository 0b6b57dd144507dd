/*
 * Tells whether text parses as a decimal int; null, empty, out-of-range or non-numeric text yields
 * false.
 */
package sample.popularmodel;

public class IntValidator {

    public boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
