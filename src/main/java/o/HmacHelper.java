/*
 * Builds a Mac keyed with a caller's Key and pairs it with a SHA-256 MessageDigest, then derives
 * fixed-size tags from two strings. The create method reaches the Mac reflectively: it resolves a
 * class and method names rebuilt by decode from the byte table, calls a static method with the
 * string HmacSHA256 and casts the result to Mac, then calls a Key-taking method on that Mac. The
 * compute method feeds a fixed label, a length byte and the second string to the Mac and keeps a
 * digest-length prefix of its output.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Mac;

public final class HmacHelper {
    private static byte[] encodedStrings = {};
    public static final int BLOCK_SIZE = 74;
    private Mac mac;
    private MessageDigest digest;

    // Rebuilds a string from the encoded lookup table.
    private static void decode(byte lengthSeed, byte valueSeed, int indexSeed, Object[] out) {
        // The start index, first char value and length each come from one seed. For example, a
        // lengthSeed of 13 gives a 3-char result, and an indexSeed of 2 starts the index at 15, so
        // table[16] and table[17] are read.
        int index = 21 - indexSeed * 3;
        int value = 106 - valueSeed;
        int length = 16 - lengthSeed;
        byte[] table = HmacHelper.encodedStrings;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            // With no table, the first value is taken from the length and start index instead of
            // from valueSeed.
            value = last + index - 10;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // Each char after the first is the previous value plus the next table byte minus 10,
            // and the cast keeps only the low 8 bits.
            chars[pos] = (byte) value;
            if (pos == last) {
                // This String constructor uses each byte as a char with a zero high byte.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            index++;
            value = value + table[index] - 10;
        }
    }

    private HmacHelper(Mac mac, MessageDigest messageDigest) {
        this.mac = mac;
        this.digest = messageDigest;
    }

    public static HmacHelper create(Key key) {
        try {
            try {
                Mac mac;
                try {
                    Object[] args = {"HmacSHA256"};
                    byte seed = (byte) (encodedStrings[7] - 1);
                    byte indexSeed = (byte) encodedStrings[3];
                    Object[] className = new Object[1];
                    decode(seed, (byte) seed, indexSeed, className);
                    Class<?> macClass = Class.forName((String) className[0]);
                    byte lengthSeed = (byte) encodedStrings[3];
                    byte valueSeed = (byte) (lengthSeed - 2);
                    Object[] methodName = new Object[1];
                    decode(lengthSeed, valueSeed, (byte) (valueSeed - 3), methodName);
                    mac = (Mac) macClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable th) {
                    // A reflective call wraps any exception thrown by the target method, so its
                    // cause is rethrown to surface the real failure.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    Object[] args = {key};
                    byte seed = (byte) (encodedStrings[7] - 1);
                    byte indexSeed = (byte) encodedStrings[3];
                    Object[] className = new Object[1];
                    decode(seed, (byte) seed, indexSeed, className);
                    Class<?> macClass = Class.forName((String) className[0]);
                    byte lengthSeed = (byte) encodedStrings[21];
                    byte valueSeed = (byte) encodedStrings[7];
                    Object[] methodName = new Object[1];
                    decode(lengthSeed, valueSeed, (byte) (valueSeed + 5), methodName);
                    macClass.getMethod((String) methodName[0], Key.class).invoke(mac, args);
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th2;
                }
                // Exceptions from either step, including the unwrapped causes, reach the catch
                // below and are rethrown wrapped in RuntimeException.
                return new HmacHelper(mac, MessageDigest.getInstance("SHA-256"));
            } catch (Exception e) {
                Tracer.mark();
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            // Errors and the RuntimeException built above both land here and leave unchanged
            // through rethrow, so create declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public final byte[] compute(String str, String str2) {
        try {
            // The SHA-256 hash of str sets the length byte written below and the size of the
            // returned array, 32 for SHA-256. Both getBytes calls use the platform default
            // charset.
            byte[] digest = this.digest.digest(str.getBytes());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write("MAC 1 computation".getBytes());
            // ByteArrayOutputStream.write(int) writes only the low byte, so a 32-byte digest adds
            // the single byte 32.
            byteArrayOutputStream.write(digest.length);
            byteArrayOutputStream.write(str2.getBytes());
            byte[] doFinal = this.mac.doFinal(byteArrayOutputStream.toByteArray());
            Tracer.mark();
            ByteBuffer wrap = ByteBuffer.wrap(doFinal);
            byte[] bArr = new byte[digest.length];
            // Copies the first digest.length bytes of the Mac output; ByteBuffer.get throws
            // BufferUnderflowException if that output is shorter.
            wrap.get(bArr);
            Tracer.mark();
            return bArr;
        } catch (IOException e) {
            Tracer.mark();
            throw new RuntimeException(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is. The
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
