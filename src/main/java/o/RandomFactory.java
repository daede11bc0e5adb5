/*
 * Sets up one SecureRandom shared by every instance, the first time an instance is built while it
 * is still null, by rebuilding a class name and a static method name from the byte table and
 * calling that method reflectively with "SHA1PRNG". Instances then hand out BuilderWrapper objects
 * around a new Builder.
 */
package o;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class RandomFactory {
    public static final int KEY = 241;
    private static byte[] ENCODED;
    /**
     * Assigned only while null, so later constructions reuse the first successful result.
     */
    private static SecureRandom secureRandom;

    static {
        ENCODED = new byte[]{69, -4, -107, 91, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5};
    }

    private RandomFactory() {
        Object[] objArr;
        try {
            if (secureRandom == null) {
                try {
                    try {
                        objArr = new Object[1];
                        decode((byte) (-ENCODED[10]), (byte) (-ENCODED[10]), (byte) ENCODED[12], objArr);
                        Class<?> cls = Class.forName((String) objArr[0]);
                        objArr = new Object[1];
                        decode((byte) ENCODED[12], (byte) ENCODED[12], (byte) (-ENCODED[10]), objArr);
                        // Passing null to invoke means the target method must be static; its
                        // result is cast to SecureRandom.
                        secureRandom = (SecureRandom) cls.getMethod((String) objArr[0], new Class[]{String.class}).invoke(null, new Object[]{"SHA1PRNG"});
                    } catch (Throwable e) {
                        // Reflection wraps failures in InvocationTargetException, so throwing the
                        // cause lets a NoSuchAlgorithmException reach the catch below, which
                        // leaves secureRandom null.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (NoSuchAlgorithmException e2) {
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked Throwables leave the constructor without a throws clause.
            throw rethrow(undeclared);
        }
    }

    RandomFactory(byte b) {
        this();
    }

    /** Decodes a string from the ENCODED table into out[0]. */
    private static void decode(byte indexSeed, short valueSeed, byte lengthSeed, Object[] out) {
        // The seeds map linearly to start position, first byte and length; for example, indexSeed
        // 0 and lengthSeed 1 give start 29 and length 11.
        int index = 29 - indexSeed * 25;
        int length = 26 - lengthSeed * 15;
        byte[] table = ENCODED;
        int value = valueSeed * 3 + 103;
        byte[] result = new byte[length];
        int pos;
        if (table == null) {
            index++;
            value = length + -value - 3;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (++pos == length) {
                // With hibyte 0, each char is the byte's low 8 bits, giving values 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous one minus the table delta and 3, so length minus one
            // entries are read.
            byte delta = table[index];
            index++;
            value = value + -delta - 3;
        }
    }

    public static RandomFactory create() {
        return new RandomFactory();
    }

    BuilderWrapper createBuilder() {
        return new BuilderWrapper(new Builder());
    }

    /**
     * Turns a BuilderException from createBuilder into a null result.
     */
    public final BuilderWrapper tryCreateBuilder() {
        try {
            if (false) {
                throw (BuilderException) null;
            }
            return createBuilder();
        } catch (BuilderException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        // Any string concatenation or logging of an instance throws.
        throw new UnsupportedOperationException("Using toString() method is not supported. Instead use toCharArrayExt() to retrieve contents of ObfuscatedCharArrayExt.");
    }

    /**
     * The cast to T is erased, so checked exceptions pass through unchanged; the return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
