package app;

/** A string of decimal digits, as the token codes and suite lengths are written. */
public final class NumericString {
    public final SecureString digits;

    public NumericString(SecureString digits) {
        this.digits = digits;
    }

    public int intValue() {
        return Integer.parseInt(digits.toString());
    }

    /** The same number with count zeros put in front. */
    public NumericString padLeft(int count) {
        char[] padded = new char[digits.length() + count];
        java.util.Arrays.fill(padded, 0, count, '0');
        System.arraycopy(digits.chars, 0, padded, count, digits.length());
        return new NumericString(SecureString.wrap(padded));
    }
}
