/*
 * Supplies random material from the inherited secureRandom. randomBytes returns 16 bytes and
 * randomSeed returns a 16-byte seed. randomChars fills 256 bytes, returns them Base64-encoded as
 * chars and wipes the raw buffer. The two fill calls find their class and method by reflection,
 * with both names rebuilt at run time by decodeString from the shared encodedStrings table.
 * Exceptions from the reflective call are unwrapped to their cause and rethrown unchecked through
 * sneakyThrow.
 */
package o;

import android.util.Base64;

import java.security.SecureRandom;

public final class DocumentCaptureActivity extends CipherFileStore {

    public static final int MARKER = 53;
    /**
     * Step table read by decodeString; entries 10 and 12 are also used as the keys passed to it.
     */
    private static byte[] encodedStrings = {26, -75, -51, -30, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 40, 21, 1, 21, 0, -10, -16, 18, 16, -7, 14, 1, -6, 22, -1, -47, 58, -2, -12, 17};

    // Decodes an obfuscated string from encodedStrings into out[0].
    private static void decodeString(int offset, byte start, byte lengthKey, Object[] out) {
        // Output length is 26 - 17 * lengthKey, so the key must keep it positive; for example, a
        // key of 1 gives 9 bytes.
        int length = 26 - lengthKey * 17;
        byte[] data = encodedStrings;
        // The first byte is start * 4 + 106, and each later byte is the previous value plus the
        // next table byte minus 3.
        int value = start * 4 + 106;
        int position = offset * 25 + 4;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            int sum = value + position;
            position++;
            value = sum - 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is stored before the bound check, so the last byte needs no extra table
            // read.
            decoded[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 makes each char the byte's low 8 bits, with a zero
                // high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value = value + delta - 3;
        }
    }

    /**
     * Returns 16 bytes filled in place by the reflectively found method on secureRandom.
     */
    @Override
    public final byte[] randomBytes() {
        try {
            byte[] bytes = new byte[16];
            SecureRandom random = secureRandom;
            try {
                // Fills the buffer by invoking a reflectively resolved method on the random source.
                Object[] args = {bytes};
                // One table entry serves as offset, start and length key alike, so editing entries
                // 10 or 12 changes the looked-up names.
                byte classKey = encodedStrings[12];
                Object[] className = new Object[1];
                decodeString(classKey, classKey, classKey, className);
                Class<?> randomClass = Class.forName((String) className[0]);
                byte methodKey = encodedStrings[10];
                Object[] methodName = new Object[1];
                decodeString(methodKey, methodKey, methodKey, methodName);
                randomClass.getMethod((String) methodName[0], byte[].class).invoke(random, args);
                return bytes;
            } catch (Throwable e) {
                // Unwraps reflection's wrapper so the caller sees the fill method's own exception;
                // one without a cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls generateSeed directly, with no reflective lookup.
     */
    @Override
    public final byte[] randomSeed() {
        return secureRandom.generateSeed(16);
    }

    @Override
    public final char[] randomChars() {
        try {
            byte[] bytes = new byte[256];
            try {
                SecureRandom random = secureRandom;
                try {
                    // Fills the buffer by invoking a reflectively resolved method on the random source.
                    Object[] args = {bytes};
                    byte classKey = encodedStrings[12];
                    Object[] className = new Object[1];
                    decodeString(classKey, classKey, classKey, className);
                    Class<?> randomClass = Class.forName((String) className[0]);
                    byte methodKey = encodedStrings[10];
                    Object[] methodName = new Object[1];
                    decodeString(methodKey, methodKey, methodKey, methodName);
                    randomClass.getMethod((String) methodName[0], byte[].class).invoke(random, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Flag 0 is Base64.DEFAULT, so the 256 bytes become 344 characters plus line
                // breaks.
                return Base64.encodeToString(bytes, 0).toCharArray();
            } catch (Exception e) {
                return null;
            } finally {
                // Only the raw bytes are wiped; the returned char array is the caller's to clear.
                CrashlyticsReport$Session$Event$Builder.wipe(bytes);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged; the return type
        // only allows writing throw sneakyThrow(...).
        throw (T) thrown;
    }
}
