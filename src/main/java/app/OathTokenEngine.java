/*
 * Produces codes for entries held in a TokenStore, each found by kind and id. generateOtp feeds a
 * time step or stored counter into HotpGenerator, while challenge responses and signatures go
 * through OtpCrypto.generateOcra using the entry's suite. For counter-based modes the counter is
 * read for the computation and only afterwards incremented and written back with put, so each
 * stored value is used once. regenerateSecrets replaces the secret of matching entries with random
 * bytes of the same length. Suite parsing is shared with OcraSuites through the entry's suite
 * attribute.
 */
package app;

import java.security.SecureRandom;

public final class OathTokenEngine implements TokenEngine {
    /**
     * Byte table read by decodeString to build the class and method names used in
     * regenerateSecrets.
     */
    private static byte[] KEYS = {76, -20, -42, 12, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1, 6, -22, 1, 47, -58, 2, 12, -17};
    public static final int LIMIT = 40;
    /**
     * Store every lookup goes through; set once by the constructor and never replaced.
     */
    private TokenStore store;

    /**
     * Reads the question length from the suite's data input, the part after the last colon.
     * Lowercased "...:QN08" gives "qn08", whose two characters after "q" and the format letter,
     * "08", parse to 8. A suite without "q" raises a RuntimeException, not a TokenException.
     */
    private static int readQuestionLength(EntryList entryList) throws TokenException {
        SecureString suite = new SecureString(entryList.get(((TokenSchema.Attributes) null).suite.key)).toLowerCase();
        SecureString dataInput = suite.substring(suite.lastIndexOf(':') + 1, suite.length());
        int questionIndex = dataInput.indexOf('q', 0);
        if (questionIndex != -1) {
            return new NumericString(dataInput.substring(questionIndex + 2, questionIndex + 4)).intValue();
        }
        throw new RuntimeException("Mandatory Q missing in OCRA suite");
    }

    /**
     * Finds the entry, joins the supplied questions after checking each against the suite's
     * question length, and computes the OCRA response. An IllegalArgumentException from the
     * computation becomes TokenException -151, and an unknown entry becomes TokenException 9.
     */
    private SecureString validateAndGenerate(SecureString[] questions, AttributeValue kind, SecureString id) throws TokenException {
        EntryList entry = this.store.find(kind, id);
        if (entry != null) {
            int length = questions.length;
            int questionLength = readQuestionLength(entry);
            SecureString question = new SecureString();
            for (int i = 0; i < questions.length; i++) {
                if (questions[0] == null) {
                    throw new TokenException(-151);
                }
                if (questions[0].length() > questionLength) {
                    throw new TokenException(-151);
                }
                question = question.concat(questions[0], true);
            }
            boolean counterBased = OcraSuites.usesCounter(entry);
            boolean timeBased = OcraSuites.usesTime(entry);
            long currentTimeMillis = System.currentTimeMillis();
            long timeStep = 0;
            // The step is whole seconds since the epoch divided by the suite's step; 95,000 ms
            // with a 30-second step gives 3. Suites without a time component pass 0.
            if (timeBased) {
                timeStep = (currentTimeMillis / 1000) / OcraSuites.timeStepSeconds(entry);
            }
            SecureString response;
            try {
                SecureString suite = new SecureString(entry.getChars(((TokenSchema.Attributes) null).suite));
                SecureString secretAttribute = ((TokenSchema.Attributes) null).secret;
                byte[] secret = (secretAttribute != null && secretAttribute.key != null ? entry.get(secretAttribute.key) : null).toBytes(ValueProtection.current(), null);
                SecureString counterAttribute = ((TokenSchema.Attributes) null).counter;
                response = OtpCrypto.generateOcra(suite, secret, counterAttribute != null && counterAttribute.key != null ? entry.get(counterAttribute.key) : null, question, timeStep);
            } catch (IllegalArgumentException unused) {
                throw new TokenException(-151);
            }
            // The response was already computed with the old counter, so the increment prepares
            // the next call and put stores it on the entry.
            if (counterBased) {
                SecureString counterAttribute = ((TokenSchema.Attributes) null).counter;
                AttributeValue counter;
                if (counterAttribute != null && counterAttribute.key != null) {
                    counter = entry.get(counterAttribute.key);
                } else {
                    counter = null;
                }
                counter.increment();
                entry.put(((TokenSchema.Attributes) null).counter.key, counter, null, true);
            }
            return response;
        } else {
            throw new TokenException(9);
        }
    }

    /**
     * Uses the entry's otpType to choose the moving factor. TOTP uses the current time step, while
     * any other type uses the stored counter. The secret, digit count, checksum flag and
     * truncation offset all come from the entry.
     */
    @Override
    public final SecureString generateOtp(SecureString id) throws TokenException {
        EntryList entry = this.store.find(((TokenSchema.Kinds) null).otp, id);
        if (entry != null) {
            long currentTimeMillis = System.currentTimeMillis();
            SecureString typeAttribute = ((TokenSchema.Attributes) null).otpType;
            AttributeValue movingFactor;
            if ((typeAttribute != null && typeAttribute.key != null ? entry.get(typeAttribute.key) : null).equals(TokenSchema.OtpTypes.totp.value)) {
                // The period attribute defaults to 60 seconds when absent; with a 30-second
                // period, 95,000 ms gives a factor of 3. This value is computed fresh and never
                // stored.
                movingFactor = AttributeValue.ofLong(currentTimeMillis / 1000L / (entry.get(((TokenSchema.Attributes) null).period.key) != null ? entry.get(((TokenSchema.Attributes) null).period.key).longValue() : 60L));
            } else {
                movingFactor = entry.get(((TokenSchema.Attributes) null).counter.key);
            }
            SecureString secretAttribute = ((TokenSchema.Attributes) null).secret;
            byte[] secret = (secretAttribute != null && secretAttribute.key != null ? entry.get(secretAttribute.key) : null).toBytes(ValueProtection.current(), null);
            SecureString digitsAttribute = ((TokenSchema.Attributes) null).digits;
            AttributeValue digits = digitsAttribute != null && digitsAttribute.key != null ? entry.get(digitsAttribute.key) : null;
            SecureString checksumAttribute = ((TokenSchema.Attributes) null).checksum;
            AttributeValue checksum = checksumAttribute != null && checksumAttribute.key != null ? entry.get(checksumAttribute.key) : null;
            SecureString offsetAttribute = ((TokenSchema.Attributes) null).truncationOffset;
            SecureString otp = HotpGenerator.generate(secret, movingFactor, digits, checksum, offsetAttribute != null && offsetAttribute.key != null ? entry.get(offsetAttribute.key) : null);
            SecureString counterTypeAttribute = ((TokenSchema.Attributes) null).otpType;
            // Only HOTP advances its counter, after the code was derived from the previous value;
            // TOTP entries are left unchanged.
            if ((counterTypeAttribute != null && counterTypeAttribute.key != null ? entry.get(counterTypeAttribute.key) : null).equals(TokenSchema.OtpTypes.hotp.value)) {
                movingFactor.increment();
                entry.put(((TokenSchema.Attributes) null).counter.key, movingFactor, null, true);
            }
            return otp;
        }
        throw new TokenException(9);
    }

    /**
     * Same flow as validateAndGenerate, but it takes the question unchecked. It passes null rather
     * than 0 as the time step when the suite has no time component, and maps
     * IllegalArgumentException to TokenException -152.
     */
    @Override
    public final SecureString generateSignature(SecureString question, SecureString id) throws TokenException {
        EntryList entry = this.store.find(((TokenSchema.Kinds) null).signature, id);
        if (entry != null) {
            boolean counterBased = OcraSuites.usesCounter(entry);
            boolean timeBased = OcraSuites.usesTime(entry);
            long currentTimeMillis = System.currentTimeMillis();
            long timeStep = timeBased ? currentTimeMillis / 1000L / OcraSuites.timeStepSeconds(entry) : 0L;
            SecureString response;
            try {
                SecureString suite = new SecureString(entry.getChars(((TokenSchema.Attributes) null).suite));
                SecureString secretAttribute = ((TokenSchema.Attributes) null).secret;
                byte[] secret = (secretAttribute != null && secretAttribute.key != null ? entry.get(secretAttribute.key) : null).toBytes(ValueProtection.current(), null);
                SecureString counterAttribute = ((TokenSchema.Attributes) null).counter;
                response = OtpCrypto.generateOcra(suite, secret, counterAttribute != null && counterAttribute.key != null ? entry.get(counterAttribute.key) : null, question, timeBased ? Long.valueOf(timeStep) : null);
            } catch (IllegalArgumentException unused) {
                throw new TokenException(-152);
            }
            if (counterBased) {
                SecureString counterAttribute = ((TokenSchema.Attributes) null).counter;
                AttributeValue counter;
                if (counterAttribute != null && counterAttribute.key != null) {
                    counter = entry.get(counterAttribute.key);
                } else {
                    counter = null;
                }
                counter.increment();
                entry.put(((TokenSchema.Attributes) null).counter.key, counter, null, true);
            }
            return response;
        } else {
            throw new TokenException(9);
        }
    }

    @Override
    public final SecureString respondToChallenge(SecureString question, SecureString id) throws TokenException {
        // Wraps the single question so it gets the length check and concatenation of
        // validateAndGenerate.
        return validateAndGenerate(new SecureString[]{question}, ((TokenSchema.Kinds) null).challengeResponse, id);
    }

    /**
     * Visits every store entry; only the four listed kinds that carry a secret get new bytes.
     */
    @Override
    public final void regenerateSecrets() {
        try {
            SecureRandom secureRandom = new SecureRandom();
            for (EntryList entry : this.store.entries) {
                SecureString kindAttribute = ((TokenSchema.Attributes) null).kind;
                AttributeValue kind;
                if (kindAttribute != null && kindAttribute.key != null) {
                    kind = entry.get(kindAttribute.key);
                } else {
                    kind = null;
                }
                if (kind.equals(((TokenSchema.Kinds) null).otp)
                        || kind.equals(((TokenSchema.Kinds) null).signature)
                        || kind.equals(((TokenSchema.Kinds) null).challengeResponse)
                        || kind.equals(((TokenSchema.Kinds) null).other)) {
                    SecureString secretAttribute = ((TokenSchema.Attributes) null).secret;
                    AttributeValue secret;
                    if (secretAttribute != null && secretAttribute.key != null) {
                        secret = entry.get(secretAttribute.key);
                    } else {
                        secret = null;
                    }
                    if (secret != null) {
                        // A TokenException for one entry is swallowed and the loop continues with
                        // the next; any other throwable leaves the loop and is rethrown unchecked
                        // through sneakyThrow.
                        try {
                            // The buffer matches the current secret's size, so the replacement
                            // keeps the secret's length.
                            byte[] seed = new byte[secret.size()];
                            try {
                                // The target class and method are resolved from encoded names
                                Object[] arguments = {seed};
                                byte classOffset = KEYS[31];
                                byte classStart = KEYS[10];
                                Object[] className = new Object[1];
                                decodeString(classOffset, (byte) classOffset, classStart, className);
                                Class<?> targetClass = Class.forName((String) className[0]);
                                byte methodOffset = KEYS[12];
                                byte methodStart = (byte) -KEYS[5];
                                Object[] methodName = new Object[1];
                                decodeString(methodOffset, (byte) methodOffset, methodStart, methodName);
                                // The resolved public method that takes one byte array is invoked
                                // on secureRandom with seed as its argument, and whatever seed
                                // then holds becomes the new secret.
                                targetClass.getMethod((String) methodName[0], byte[].class).invoke(secureRandom, arguments);
                            } catch (Throwable e) {
                                // Reflective invocation wraps an exception thrown inside the
                                // called method, so when a cause exists the original throwable is
                                // rethrown instead of the wrapper.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            secret.setBytes(seed, ValueProtection.current(), null);
                            // The temporary array is cleared once setBytes has stored its
                            // contents.
                            SecureMemory.wipe(seed);
                        } catch (TokenException unused) {
                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ChallengeFormat getChallengeFormat(SecureString id) throws TokenException {
        EntryList entry = this.store.find(((TokenSchema.Kinds) null).challengeResponse, id);
        if (entry != null) {
            int questionLength = readQuestionLength(entry);
            return new ChallengeFormat(OtpCrypto.parseChallengeFormat(new SecureString(entry.getChars(((TokenSchema.Attributes) null).suite))), questionLength);
        }
        throw new TokenException(9);
    }

    public OathTokenEngine(TokenStore tokenStore) {
        this.store = tokenStore;
    }

    /**
     * Fills a byte array of (lengthSeed*17)+9 entries. The first byte comes from offset, and each
     * later byte is the previous one minus the next KEYS entry minus 3, reading KEYS from index
     * start+5. The result is stored in result[0].
     */
    private static void decodeString(byte offset, int lengthSeed, short start, Object[] result) {
        int current = 110 - (offset * 4);
        int size = (lengthSeed * 17) + 9;
        byte[] table = KEYS;
        int index = start + 4;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            current = (last - current) - 3;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) current;
            index++;
            if (position == last) {
                // This String constructor turns each byte into one char whose high byte is zero.
                result[0] = new String(decoded, 0);
                return;
            }
            position++;
            current = (current - table[index]) - 3;
        }
    }

    @Override
    public final String getName() {
        // Delegates to the store's name.
        return this.store.getName();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables escape without a throws clause. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
