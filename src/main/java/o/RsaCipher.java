/*
 * Encrypts a string with an RSA public key given as text. The key text is decoded, masked with 5
 * and split into modulus and exponent. A cipher and a key factory are created from names decoded
 * at class load. The cipher is then initialised and run through methods found by reflection, whose
 * names are rebuilt from a byte table. The ciphertext is returned in TextCodec form, and any
 * failure is rethrown without being declared.
 */
package o;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class RsaCipher {
    /**
     * The static block sets the algorithm, transformation and provider names once, and every
     * encrypt call then reads them.
     */
    private static String keyAlgorithm;
    private static String transformation;
    public static final int VERSION = 102;
    private static String provider;
    /**
     * Only decodeString reads this table; its entries set both the length and the characters of
     * every rebuilt class and method name.
     */
    private static byte[] nameTable = new byte[]{Byte.MAX_VALUE, -112, 89, 88, -15, -5, -21, -1, -31, 11, -33, 64, -63, -25, -17, -1, -14, -5, 55, -31, -48, -17, -2, -7, -23, -21, 31, -45, -15, 3, -21};

    static {
        byte[] encoded = ByteDecoder.toBytes("623B0C");
        keyAlgorithm = new String(ByteDecoder.decode(encoded));
        encoded = ByteDecoder.toBytes("623B0C");
        transformation = new String(ByteDecoder.decode(encoded));
        encoded = ByteDecoder.toBytes("722B");
        provider = new String(ByteDecoder.decode(encoded));
    }

    /**
     * After decoding and masking, the key must hold a 4-byte big-endian modulus length, then the
     * modulus bytes, then the exponent bytes to the end.
     */
    private static List<byte[]> splitKey(final String key) {
        final List<byte[]> split = new ArrayList<>();
        final byte[] byteKey = TextCodec.decode(key);
        for (int i = 0; i < byteKey.length; i++) {
            // XOR with 5 is applied to every decoded byte before parsing, so the text form holds
            // masked bytes.
            byteKey[i] ^= 5;
        }
        // The first four bytes hold the big-endian length of the modulus; the exponent follows it.
        final byte[] mLength = new byte[]{byteKey[0], byteKey[1], byteKey[2], byteKey[3]};
        // For example, bytes 00 00 01 00 give 256, so the modulus covers indices 4 to 259 and the
        // exponent starts at 260; a length that runs past the array makes the exponent copy throw.
        final int mLengthInt = (0xFF & mLength[0]) << 24 | (0xFF & mLength[1]) << 16 | (0xFF & mLength[2]) << 8 | (0xFF & mLength[3]);
        final int eLengthIdx = 0 + 4 + mLengthInt;
        final byte[] mBytes = Arrays.copyOfRange(byteKey, 4, eLengthIdx);
        final byte[] eBytes = Arrays.copyOfRange(byteKey, eLengthIdx, byteKey.length);
        split.add(mBytes);
        split.add(eBytes);
        return split;
    }

    public static String encrypt(final String data, final String keyString) {
        try {
            // BouncyCastle is added only when no provider named BC is present, so repeated calls
            // don't register it twice.
            if (Security.getProvider("BC") == null) {
                Security.addProvider(new BouncyCastleProvider());
            }
            final byte[] dataBytes = data.getBytes(Charset.forName(ByteDecoder.decodeToString("653C0B547F")));
            final Cipher cipher = Cipher.getInstance(transformation, provider);
            final List<byte[]> keySplit = splitKey(keyString);
            // BigInteger reads these bytes as signed two's complement, so a part whose first byte
            // is 0x80 or higher becomes negative unless a zero byte comes before it.
            final BigInteger modulus = new BigInteger((byte[])keySplit.get(0));
            final BigInteger publicExponent = new BigInteger((byte[])keySplit.get(1));
            final RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulus, publicExponent);
            final KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            final PublicKey publicKey = keyFactory.generatePublic(keySpec);
            try {
                // The arguments are packed mode first and key second, to match the (int, Key)
                // parameters of the method looked up below.
                final Object[] modeAndKey = new Object[2];
                modeAndKey[1] = publicKey;
                modeAndKey[0] = Cipher.ENCRYPT_MODE;
                // The lengths, seeds and offsets passed to decodeString come from nameTable
                // entries, so editing the table changes which class and method are resolved.
                final byte classLength = (byte) -nameTable[5];
                final byte classSeed = (byte) (classLength + 1);
                final Object[] className = new Object[1];
                decodeString(classLength, classSeed, (byte) classSeed, className);
                final Class<?> cls = Class.forName((String) className[0]);
                final byte methodLength = (byte) (nameTable[7] + 1);
                final byte methodSeed = (byte) -nameTable[5];
                final byte methodOffset = (byte) -nameTable[23];
                final Object[] methodName = new Object[1];
                decodeString(methodLength, methodSeed, methodOffset, methodName);
                cls.getMethod((String) methodName[0], Integer.TYPE, Key.class).invoke(cipher, modeAndKey);
            }
            catch (Throwable ex) {
                // invoke wraps exceptions thrown by the target method, so rethrowing the cause
                // brings the cipher's own exception out in place of the wrapper.
                final Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            byte[] result;
            try {
                // input is already the argument array, holding the plaintext as the single byte[]
                // argument of the method looked up below.
                final Object[] input = { dataBytes };
                final byte classLength = (byte) -nameTable[5];
                final byte classSeed = (byte) (classLength + 1);
                final Object[] className = new Object[1];
                decodeString(classLength, classSeed, (byte) classSeed, className);
                final Class<?> cls2 = Class.forName((String) className[0]);
                final byte methodLength = (byte) -nameTable[7];
                final byte methodSeed = (byte) (methodLength - 1);
                final Object[] methodName = new Object[1];
                decodeString(methodLength, methodSeed, (byte) methodSeed, methodName);
                result = (byte[]) cls2.getMethod((String) methodName[0], byte[].class).invoke(cipher, input);
            }
            catch (Throwable ex2) {
                final Throwable cause2 = ex2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw ex2;
            }
            // The ciphertext is returned in TextCodec's text form, the same codec used to read the
            // key.
            return TextCodec.encode(result);
        }
        catch (Throwable t) {
            // rethrow always throws t itself, whether or not it is checked, so this throw is never
            // actually reached.
            throw rethrow(t);
        }
    }

    // Rebuilds a name from the byte table: each next character subtracts the following table entry and 10.
    private static void decodeString(short lengthKey, short valueKey, int offsetKey, Object[] out) {
        int value = valueKey + 100;
        byte[] table = RsaCipher.nameTable;
        // For example, lengthKey 2 gives 10 characters, and the first table read is at index
        // 25-offsetKey*3, because index is incremented before each use.
        int length = lengthKey * 3 + 4;
        int index = 24 - offsetKey * 3;
        byte[] chars = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = value - length - 10;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            // The first character is valueKey+100; each later one is the previous value minus the
            // next table entry minus 10, cut to a byte.
            chars[pos] = (byte) value;
            if (next == length) {
                // With a high byte of 0, each byte becomes the character with the same unsigned
                // value, from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            // length-1 consecutive entries are read, so the table must reach that far past the
            // start index or this read throws.
            byte step = table[index];
            pos = next;
            value = value - step - 10;
        }
    }

    /**
     * Generic erasure makes the cast a no-op at run time, so any Throwable, including a checked
     * one, is thrown unchanged without being declared.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }
}
