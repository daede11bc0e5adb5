/*
 * Serializes a list of entries into a DataOutputStream, encrypting each part through ciphers
 * supplied by a CipherProvider. For each accepted entry it writes a header block, one kind byte
 * and a payload block, and each block is preceded by a length record encrypted with the length
 * cipher. All entries are first written into a separate buffer, and then a length record for the
 * buffer's size is written to this writer's own output, followed by the buffered bytes. A static
 * SecureRandom, shared by all instances, is created the first time a constructor finds it null,
 * and it fills the random prefixes of the records.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;

public final class SecureEntryWriter {
    /**
     * Table from which decodeString rebuilds the class and method names used in the reflective
     * calls below.
     */
    private static byte[] encodedBytes = {109, -15, -102, -68, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5, 6, -22, 1, 47, -58, 2, 12, -17};
    public static final int MAGIC_NUMBER = 51;
    /**
     * Shared by every instance; the constructor sets it, and writeEntries and writeBlock read it.
     */
    private static SecureRandom secureRandom;
    /**
     * Wraps the ByteArrayOutputStream given to the constructor; every record and block is written
     * here.
     */
    DataOutputStream output;

    public SecureEntryWriter(ByteArrayOutputStream byteArrayOutputStream) {
        try {
            if (secureRandom == null) {
                try {
                    try {
                        Object[] classNameHolder = new Object[1];
                        // This resolves a class and a static method whose names are rebuilt from
                        // the table, calls the method with "SHA1PRNG", and casts the result to
                        // SecureRandom.
                        decodeString(encodedBytes[12], encodedBytes[26], (byte) (-encodedBytes[34]), classNameHolder);
                        Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                        byte valueSeed = encodedBytes[26];
                        byte lengthOffset = (byte) (-encodedBytes[1]);
                        byte indexSeed = encodedBytes[44];
                        Object[] methodNameHolder = new Object[1];
                        decodeString(lengthOffset, indexSeed, valueSeed, methodNameHolder);
                        secureRandom = (SecureRandom) targetClass.getMethod((String) methodNameHolder[0], String.class).invoke(null, "SHA1PRNG");
                    } catch (Throwable invocationError) {
                        // A reflective call wraps failures, so the cause is rethrown when there is
                        // one; this exposes the original exception to the catch blocks.
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                } catch (NoSuchAlgorithmException e) {
                    // An unavailable algorithm, including one unwrapped from the reflective call,
                    // becomes an EncodingException.
                    throw new EncodingException(e);
                }
            }
            this.output = new DataOutputStream(byteArrayOutputStream);
        } catch (Throwable error) {
            // Any failure, checked or not, is rethrown through sneakyThrow without being declared.
            throw sneakyThrow(error);
        }
    }

    public final void writeEntries(EntryList entryList, CipherProvider cipherProvider) {
        try {
            // Entries go to a second writer's buffer first, so that their total size is known
            // before anything reaches this writer's output.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            SecureEntryWriter entryWriter = new SecureEntryWriter(byteArrayOutputStream);
            Iterator<Entry> it = entryList.iterator();
            while (it.hasNext()) {
                Entry next = it.next();
                // Entries that the provider rejects are skipped and leave no bytes.
                if (cipherProvider.accepts(next)) {
                    // The header is sealed with the header-key cipher, and its length record uses
                    // the length-key cipher.
                    entryWriter.writeBlock(next.header, cipherProvider.cipherFor(EntryKeys.headerKey), cipherProvider.cipherFor(EntryKeys.lengthKey));
                    EntryKind kind = next.kind;
                    try {
                        // DataOutputStream.write(int) writes only the low 8 bits, so each kind
                        // takes one byte between the header and the payload.
                        entryWriter.output.write(kind.code());
                    } catch (IOException e) {
                        throw new EncodingException(e);
                    }
                    entryWriter.writeBlock(next.payload, cipherProvider.cipherFor(next.kind), cipherProvider.cipherFor(EntryKeys.lengthKey));
                }
            }
            try {
                entryWriter.output.flush();
            } catch (IOException unused) {
            }
            // The prefix is the length cipher's block size minus 4, floored at zero; a block size
            // of 16 gives 12 random bytes, and a block size of 4 or less gives an empty prefix.
            byte[] prefix = new byte[Math.max(0, cipherProvider.cipherFor(EntryKeys.lengthKey).blockSize() - 4)];
            SecureRandom random = secureRandom;
            try {
                Object[] classNameHolder = new Object[1];
                decodeString(encodedBytes[12], encodedBytes[26], (byte) (-encodedBytes[34]), classNameHolder);
                Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                byte lengthOffset = (byte) (-encodedBytes[46]);
                byte seed = encodedBytes[12];
                Object[] methodNameHolder = new Object[1];
                decodeString(lengthOffset, seed, seed, methodNameHolder);
                // This reflectively calls a method that takes a byte array on the shared
                // SecureRandom, which fills the prefix with random bytes.
                targetClass.getMethod((String) methodNameHolder[0], byte[].class).invoke(random, prefix);
            } catch (Throwable invocationError) {
                Throwable cause = invocationError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invocationError;
            }
            try {
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // The length record for the buffered size is written before the buffered bytes, so
                // a reader gets the body length first.
                writeRecord(byteArrayOutputStream.size(), cipherProvider.cipherFor(EntryKeys.lengthKey), prefix);
                this.output.write(byteArray, 0, byteArray.length);
            } catch (IOException e) {
                throw new EncodingException(e);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Writes one encrypted length record: the prefix followed by the length as encoded by
     * SecretBytes under the plain cipher, encrypted together as a single array.
     */
    private void writeRecord(int length, RecordCipher cipher, byte[] prefix) throws EncodingException {
        SecretBytes lengthBytes = SecretBytes.ofInt(length);
        byte[] encodedLength = lengthBytes.seal(CipherDefaults.plainCipher(), null);
        int prefixLength = prefix.length;
        int encodedLengthSize = encodedLength.length;
        byte[] combined = new byte[prefixLength + encodedLengthSize];
        try {
            System.arraycopy(prefix, 0, combined, 0, prefixLength);
            System.arraycopy(encodedLength, 0, combined, prefix.length, encodedLengthSize);
            byte[] encrypted = cipher.encrypt(combined, null);
            this.output.write(encrypted, 0, encrypted.length);
        } catch (IOException e) {
            throw new EncodingException(e);
        } finally {
            SecretBytes.wipe(encodedLength);
            SecretBytes.wipe(combined);
            lengthBytes.destroy();
        }
    }

    /**
     * Writes a length record followed by sealed data; a null secretBytes gives a zero-length
     * record with no data after it.
     */
    private void writeBlock(SecretBytes secretBytes, RecordCipher cipher, RecordCipher lengthCipher) {
        try {
            // There is no floor here, but a result of zero or less keeps the empty prefix, the
            // same outcome as in writeEntries.
            int prefixLength = lengthCipher.blockSize() - 4;
            byte[] prefix = new byte[0];
            if (prefixLength > 0) {
                prefix = new byte[prefixLength];
                SecureRandom random = secureRandom;
                try {
                    Object[] classNameHolder = new Object[1];
                    decodeString(encodedBytes[12], encodedBytes[26], (byte) (-encodedBytes[34]), classNameHolder);
                    Class<?> targetClass = Class.forName((String) classNameHolder[0]);
                    byte lengthOffset = (byte) (-encodedBytes[46]);
                    byte seed = encodedBytes[12];
                    Object[] methodNameHolder = new Object[1];
                    decodeString(lengthOffset, seed, seed, methodNameHolder);
                    targetClass.getMethod((String) methodNameHolder[0], byte[].class).invoke(random, prefix);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
            }
            if (secretBytes != null) {
                // The same random prefix goes into the seal call and into the length record.
                byte[] sealed = secretBytes.seal(cipher, prefix);
                try {
                    // If the sealed output is 40 bytes, a record for 40 is written, then those 40
                    // bytes.
                    writeRecord(sealed.length, lengthCipher, prefix);
                    this.output.write(sealed, 0, sealed.length);
                    // Returning here skips the zero-length record below; the finally block still
                    // wipes the sealed bytes.
                    return;
                } catch (IOException e) {
                    throw new EncodingException(e);
                } finally {
                    SecretBytes.wipe(sealed);
                }
            }
            writeRecord(0, lengthCipher, prefix);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }

    // Rebuilds a string from the encoded table and stores it in result[0].
    private static void decodeString(int lengthOffset, int indexSeed, int valueSeed, Object[] result) {
        // Reading begins at offset 38 minus five times indexSeed; the first output byte is 110
        // minus valueSeed, and the output length is 26 minus lengthOffset.
        int index = 38 - indexSeed * 5;
        int value = 110 - valueSeed;
        byte[] table = encodedBytes;
        int length = 26 - lengthOffset;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            int start;
            index = start = index;
            position = 0;
            value = length - start - 3;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == length) {
                // The hibyte-0 String constructor turns each byte into a char whose high byte is
                // zero.
                result[0] = new String(decoded, 0);
                return;
            }
            byte step = table[index];
            position = next;
            // Each next byte is the previous value minus the next table entry minus 3, reading the
            // table forward.
            value = value - step - 3;
        }
    }

    /**
     * The cast to T is erased, so th is thrown unchanged without a checked declaration; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
