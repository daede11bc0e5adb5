/*
 * Computes HMACs and OCRA one-time responses; the class holds no state. generateOcra splits a
 * suite such as "OCRA-1:HOTP-SHA1-6:QN08" into its crypto function and data inputs. It builds the
 * message from the suite text, a zero byte and each input in the order the suite lists them. It
 * then signs the message through hmac and truncates the result to the suite's digit count.
 * parseChallengeFormat reads the question's format letter from the same data-input part. Bad
 * suites and missing inputs are thrown as IllegalArgumentException.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC and OCRA (RFC 6287) computations of the token engine. */
public final class OtpCrypto {
    /**
     * Indexed by the digit count, so a response of n digits is the truncated value modulo 10^n;
     * index 9 still fits an int.
     */
    private static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    private OtpCrypto() {
    }

    public static byte[] hmac(String algorithm, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, "RAW"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Wraps checked failures, such as an unknown algorithm or an unusable key, so callers
            // get an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    /** The format letter of the suite's question: n (numeric), a (alphanumeric) or h (hex). */
    public static char parseChallengeFormat(SecureString suite) {
        String dataInput = dataInput(suite);
        // Takes the first 'q' of the lower-cased data input, so "c-qn08" yields 'n'.
        int questionIndex = dataInput.indexOf('q');
        if (questionIndex == -1 || questionIndex + 1 >= dataInput.length()) {
            throw new IllegalArgumentException("No question in OCRA suite");
        }
        return dataInput.charAt(questionIndex + 1);
    }

    /**
     * OCRA response for the suite (e.g. "OCRA-1:HOTP-SHA1-6:QN08"): the HMAC over the suite, a
     * zero byte, the counter (C), the question padded to 128 bytes (Q) and the time step (T),
     * dynamically truncated to the suite's number of digits. Suites that need a PIN hash or
     * session information are not supported.
     */
    public static SecureString generateOcra(SecureString suite, byte[] key, AttributeValue counter, SecureString question, Long timeStep) {
        String suiteText = suite.toString();
        // The suite needs exactly three colon-separated parts: version, crypto function and data
        // input.
        String[] parts = suiteText.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid OCRA suite");
        }
        String[] function = parts[1].toUpperCase().split("-");
        if (function.length != 3 || !"HOTP".equals(function[0])) {
            throw new IllegalArgumentException("Invalid OCRA crypto function");
        }
        String algorithm;
        switch (function[1]) {
            case "SHA1":
                algorithm = "HmacSHA1";
                break;
            case "SHA256":
                algorithm = "HmacSHA256";
                break;
            case "SHA512":
                algorithm = "HmacSHA512";
                break;
            default:
                throw new IllegalArgumentException("Invalid OCRA hash");
        }
        int digits = Integer.parseInt(function[2]);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        byte[] suiteBytes = suiteText.getBytes(StandardCharsets.US_ASCII);
        message.write(suiteBytes, 0, suiteBytes.length);
        message.write(0);
        // Inputs are lower-cased, so "QN08" is read as a question of format 'n'; the length after
        // the format letter is not used.
        for (String input : parts[2].toLowerCase().split("-")) {
            if (input.isEmpty()) {
                continue;
            }
            switch (input.charAt(0)) {
                case 'c':
                    if (counter == null) {
                        throw new IllegalArgumentException("Counter missing");
                    }
                    // Counter and time step are both written as 8-byte big-endian longs.
                    message.write(ByteBuffer.allocate(8).putLong(counter.longValue()).array(), 0, 8);
                    break;
                case 'q':
                    byte[] questionBytes = questionBytes(input.charAt(1), question.toString());
                    message.write(questionBytes, 0, questionBytes.length);
                    break;
                case 't':
                    if (timeStep == null) {
                        throw new IllegalArgumentException("Time missing");
                    }
                    message.write(ByteBuffer.allocate(8).putLong(timeStep).array(), 0, 8);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported OCRA data input " + input);
            }
        }
        byte[] hash = hmac(algorithm, key, message.toByteArray());
        // A digit count of 0 returns the whole HMAC as hex; BigInteger drops its leading zero
        // nibbles.
        if (digits == 0) {
            return SecureString.wrap(new BigInteger(1, hash).toString(16).toCharArray());
        }
        // Only 4 to 9 digits are accepted, which keeps 10^digits within an int.
        if (digits < 4 || digits > 9) {
            throw new IllegalArgumentException("Invalid OCRA response length");
        }
        // Dynamic truncation reads four bytes at an offset from the last byte's low nibble (0 to
        // 15). For SHA1's 20 bytes, the last byte read is at most index 18.
        int offset = hash[hash.length - 1] & 15;
        // Masking the top bit with 127 keeps the 31-bit value non-negative before the modulo.
        int binary = ((hash[offset] & 127) << 24) | ((hash[offset + 1] & 255) << 16) | ((hash[offset + 2] & 255) << 8) | (hash[offset + 3] & 255);
        // For example, 1234567 with 6 digits gives 234567, and 4567 gives "4567", which is padded
        // below to "004567".
        String code = Integer.toString(binary % POWERS_OF_TEN[digits]);
        StringBuilder padded = new StringBuilder();
        for (int i = code.length(); i < digits; i++) {
            padded.append('0');
        }
        return SecureString.wrap(padded.append(code).toString().toCharArray());
    }

    private static String dataInput(SecureString suite) {
        String text = suite.toString().toLowerCase();
        // Keeps the text after the last colon; a suite with no colon is used whole.
        return text.substring(text.lastIndexOf(':') + 1);
    }

    /** The question as 128 bytes: its hex form padded on the right with zeros. */
    private static byte[] questionBytes(char format, String question) {
        String hex;
        switch (format) {
            case 'n':
                // A numeric question becomes its hex value, e.g. "12345678" becomes "bc614e"; 'a'
                // hex-encodes the ASCII bytes; 'h' is used as given.
                hex = new BigInteger(question, 10).toString(16);
                break;
            case 'a':
                hex = String.format("%x", new BigInteger(1, question.getBytes(StandardCharsets.US_ASCII)));
                break;
            case 'h':
                hex = question;
                break;
            default:
                throw new IllegalArgumentException("Invalid question format");
        }
        // 256 hex characters fill the 128 bytes. Right-padding gives an odd-length hex a trailing
        // zero nibble, so "abc" starts 0xab, 0xc0.
        if (hex.length() > 256) {
            throw new IllegalArgumentException("Question too long");
        }
        StringBuilder padded = new StringBuilder(hex);
        while (padded.length() < 256) {
            padded.append('0');
        }
        byte[] bytes = new byte[128];
        for (int i = 0; i < 128; i++) {
            bytes[i] = (byte) Integer.parseInt(padded.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
