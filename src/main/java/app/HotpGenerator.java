/*
 * Computes an HMAC-SHA1 one-time code from a secret and a moving factor. Dynamic truncation turns
 * the hash into a 31-bit integer, which is reduced to the requested number of digits. When
 * checksum is set, a Luhn check digit is appended, and the code is left-padded to its full length
 * before being returned as a SecureString.
 */
package app;

public final class HotpGenerator {
    /**
     * Entry d holds the digit sum of 2*d, for example 7 doubles to 14 and maps to 5, so the Luhn
     * loop never splits two-digit products.
     */
    private static final int[] DOUBLED_DIGITS = {0, 2, 4, 6, 8, 1, 3, 5, 7, 9};
    private static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    public static SecureString generate(byte[] secret, AttributeValue movingFactor, AttributeValue digits, AttributeValue checksum, AttributeValue truncationOffset) throws TokenException {
        checksum.booleanValue();
        digits.intValue();
        int codeLength = checksum.booleanValue() ? digits.intValue() + 1 : digits.intValue();
        byte[] hash = OtpCrypto.hmac("HmacSHA1", secret, movingFactor.toBytes(ValueProtection.current(), null));
        int defaultOffset = hash[hash.length - 1] & 15;
        int offset = truncationOffset.intValue();
        // A configured offset is kept only if four bytes starting there fit inside the hash.
        // Negative or too-large offsets fall back to the low four bits of the last byte, a value
        // from 0 to 15.
        if (!(offset >= 0 && offset < hash.length - 4)) {
            offset = defaultOffset;
        }
        // Masking the first byte with 0x7F clears the sign bit, so the value is non-negative
        // before the modulo. POWERS_OF_TEN limits the digit count to 0 through 8.
        int otp = (((hash[offset] & Byte.MAX_VALUE) << 24) | ((hash[offset + 1] & 255) << 16) | ((hash[offset + 2] & 255) << 8) | (hash[offset + 3] & 255)) % POWERS_OF_TEN[digits.intValue()];
        if (checksum.booleanValue()) {
            // Luhn check digit over the truncated value
            long value = (long) otp;
            int remaining = digits.intValue();
            long sum = 0;
            // Doubling starts at the rightmost digit: for otp 12 with 2 digits, the sum is 4+1=5,
            // the check digit is 5 and the code becomes 125.
            boolean doubleDigit = true;
            while (remaining > 0) {
                int digit = (int) (value % 10);
                value /= 10;
                if (doubleDigit) {
                    digit = DOUBLED_DIGITS[digit];
                }
                sum += (long) digit;
                doubleDigit = !doubleDigit;
                remaining--;
            }
            int checkDigit = (int) (sum % 10);
            if (checkDigit > 0) {
                checkDigit = 10 - checkDigit;
            }
            otp = (otp * 10) + checkDigit;
        }
        NumericString code = new NumericString(SecureString.wrap(Integer.toString(otp).toCharArray()));
        // Integer.toString drops leading zeros, so 42 with six digits needs four characters padded
        // on the left.
        if (code.digits.length() < codeLength) {
            code = code.padLeft(codeLength - code.digits.length());
        }
        return code.digits;
    }
}
