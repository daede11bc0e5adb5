/*
 * Recovers AES keys from byte arrays by using the SecretKey given at construction. decryptKey
 * treats the input as a 16-byte IV followed by CBC ciphertext, and unwrapKey treats it as an
 * AESWrap-wrapped key. Both methods get the cipher and call its setup and decrypt steps through
 * reflection, building each class and method name at run time with decodeString from
 * ENCODED_BYTES. Checked exceptions come out wrapped in a RuntimeException, and Errors pass
 * through unchanged by way of sneakyThrow.
 */
package app;

import java.nio.ByteBuffer;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class KeyUnwrapper {

    /**
     * Every decodeString call reads from this table, and so do the length and position arguments
     * that the callers work out from it.
     */
    private static byte[] ENCODED_BYTES = {58, -2, -88, -8, -15, -5, -21, -8, -25, 33, -47, -15, -11, 9, -23, 1, -12, -1, -31, 11, -33, 64, -63, -25, -17, -1, -14, -5, 55, -31, -48, -17, -2, -7, -23, -21, 31, -45, -15, 3, -21};
    /**
     * Set to 121 in the static block.
     */
    public static final int SEED;

    KeyProvider provider;
    /**
     * Used as the key in both decryptKey and unwrapKey.
     */
    private SecretKey secretKey;

    static {
        SEED = 121;
    }

    public KeyUnwrapper(KeyProvider provider, SecretKey key) {
        this.provider = provider;
        this.secretKey = key;
    }

    // Decodes a string from ENCODED_BYTES into result[0]
    private static void decodeString(short deobf_key, int size, int pos, Object[] result) {
        byte[] encodedBytes = ENCODED_BYTES;
        // The first output byte is pos + 100, truncated to a byte when stored.
        int key = pos + 100;
        // The output holds 19 - size bytes, so a size of 3 gives 16 bytes. A size of 19 or more
        // gives an empty or negative length, and the first write or the allocation then throws.
        int temp = 19 - size;
        // The read index into ENCODED_BYTES starts at 34 - deobf_key and moves up by one before
        // each read.
        int pos2 = 34 - deobf_key;
        byte[] res = new byte[temp];
        int max = temp - 1;
        int k;
        if (encodedBytes == null) {
            k = 0;
            key = key - pos2 - 10;
        } else {
            k = 0;
        }

        // Each step stores the running value and then checks whether the last slot is filled, so
        // exactly 19 - size bytes are written. Each next byte is the previous value minus the next
        // table entry minus 10.
        while (true) {
            res[k] = (byte) key;
            pos2++;
            if (k == max) {
                // This String constructor takes a high byte of 0, so each char is its byte's
                // unsigned value.
                result[0] = new String(res, 0);
                return;
            }
            k++;
            key = key - encodedBytes[pos2] - 10;
        }
    }

    /**
     * Needs at least 16 bytes of input: the first 16 are the IV and the rest are the ciphertext. A
     * shorter array makes buffer.get(iv) throw a BufferUnderflowException, which comes out wrapped
     * in a RuntimeException.
     */
    final Key decryptKey(byte[] ciphertextBytes) {
        try {
            try {
                ByteBuffer buffer = ByteBuffer.wrap(ciphertextBytes);
                byte[] iv = new byte[16];
                buffer.get(iv);
                byte[] decryptedKeyBytes = new byte[ciphertextBytes.length - 16];
                buffer.get(decryptedKeyBytes);
                Object cipher;
                try {
                    // The transformation string is passed as the only argument to a static factory
                    // method found by reflection.
                    Object[] args = {"AES/CBC/PKCS5Padding"};
                    byte classSize = (byte) (ENCODED_BYTES[15] - 1);
                    Object[] className = new Object[1];
                    decodeString((short) 18, classSize, (byte) (classSize | 6), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodSize = (byte) -ENCODED_BYTES[3];
                    byte methodPos = (byte) ENCODED_BYTES[39];
                    Object[] methodName = new Object[1];
                    decodeString((short) 28, methodSize, methodPos, methodName);
                    cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                Key k = this.secretKey;
                IvParameterSpec iv_ = new IvParameterSpec(iv);
                try {
                    Object[] args = new Object[3];
                    args[2] = iv_;
                    args[1] = k;
                    // Mode 2 equals Cipher.DECRYPT_MODE; the key and IV follow it in the argument
                    // order (int, Key, AlgorithmParameterSpec).
                    args[0] = 2;
                    byte classSize = (byte) (ENCODED_BYTES[15] - 1);
                    Object[] className = new Object[1];
                    decodeString((short) 18, classSize, (byte) (classSize | 6), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) ENCODED_BYTES[36];
                    byte methodSize = (byte) -ENCODED_BYTES[4];
                    byte methodPos = (byte) -ENCODED_BYTES[5];
                    Object[] methodName = new Object[1];
                    decodeString(methodKey, methodSize, methodPos, methodName);
                    cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                byte[] keyBytes;
                try {
                    // The decrypted result of this byte[] call becomes the raw key material.
                    Object[] args = {decryptedKeyBytes};
                    byte classSize = (byte) (ENCODED_BYTES[15] - 1);
                    Object[] className = new Object[1];
                    decodeString((short) 18, classSize, (byte) (classSize | 6), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) (ENCODED_BYTES[15] - 1);
                    byte methodSize = (byte) -ENCODED_BYTES[16];
                    byte methodPos = (byte) (ENCODED_BYTES[15] - 1);
                    Object[] methodName = new Object[1];
                    decodeString(methodKey, methodSize, methodPos, methodName);
                    keyBytes = (byte[]) cipherClass.getMethod((String) methodName[0], byte[].class).invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The recovered bytes are wrapped as an AES key spec without any length check
                // here.
                return new SecretKeySpec(keyBytes, "AES");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same reflective steps as decryptKey, but with "AESWrap", no IV, and an unwrap in place of a
     * plain decrypt.
     */
    final Key unwrapKey(byte[] wrappedKey) {
        try {
            try {
                Cipher cipher;
                try {
                    Object[] args = {"AESWrap"};
                    byte classSize = (byte) (ENCODED_BYTES[15] - 1);
                    Object[] className = new Object[1];
                    decodeString((short) 18, classSize, (byte) (classSize | 6), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodSize = (byte) -ENCODED_BYTES[3];
                    byte methodPos = (byte) ENCODED_BYTES[39];
                    Object[] methodName = new Object[1];
                    decodeString((short) 28, methodSize, methodPos, methodName);
                    cipher = (Cipher) cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                Key k = this.secretKey;
                try {
                    Object[] args = new Object[2];
                    args[1] = k;
                    // Mode 4 equals Cipher.UNWRAP_MODE.
                    args[0] = 4;
                    byte classSize = (byte) (ENCODED_BYTES[15] - 1);
                    Object[] className = new Object[1];
                    decodeString((short) 18, classSize, (byte) (classSize | 6), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodKey = (byte) ENCODED_BYTES[36];
                    byte methodSize = (byte) -ENCODED_BYTES[4];
                    byte methodPos = (byte) -ENCODED_BYTES[5];
                    Object[] methodName = new Object[1];
                    decodeString(methodKey, methodSize, methodPos, methodName);
                    cipherClass.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Type 3 equals Cipher.SECRET_KEY, so the bytes come back as a secret key with
                // algorithm "RAW".
                return cipher.unwrap(wrappedKey, "RAW", 3);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
