/*
 * Maps each EncryptionType to the Decryptor that handles it and hands those decryptors out until
 * the registry is closed. The constructor fills the table once and adds the three PIN-based
 * decryptors only when a PIN source is given. canDecrypt and getDecryptor both reject calls after
 * close(). getDecryptor looks a type up by the absolute value of its code, so a negative code and
 * its positive counterpart reach the same entry.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class DecryptorRegistry implements AutoCloseable {
    private Boolean closed = Boolean.FALSE;
    /**
     * Fixed at construction; it decides which header sign canDecrypt accepts.
     */
    private boolean hasPin;
    private Map<EncryptionType, Decryptor> decryptors;

    DecryptorRegistry(SecretSource deviceFingerprint, SecretSource pin, SecretSource applicationId) {
        this.hasPin = pin != null;
        HashMap hashMap = new HashMap();
        this.decryptors = hashMap;
        // none, rsaPublicDecryption and skip all share the NoOpDecryptor singleton.
        hashMap.put(EncryptionTypes.none, NoOpDecryptor.getInstance());
        // Without a PIN these three types stay unregistered, so asking for them later falls into
        // getDecryptor's unregistered-type branch.
        if (pin != null) {
            this.decryptors.put(EncryptionTypes.withPinWithoutDeviceFingerPrint, new PinDecryptor(pin, (byte) 0));
            this.decryptors.put(EncryptionTypes.withPinWithDeviceFingerPrint, new PinFingerprintDecryptor(deviceFingerprint, pin));
            this.decryptors.put(EncryptionTypes.withPinWithApplicationId, new PinApplicationIdDecryptor(applicationId, pin));
        }
        this.decryptors.put(EncryptionTypes.withLocalPasswordWithoutDeviceFingerPrint, new LocalPasswordDecryptor());
        this.decryptors.put(EncryptionTypes.withLocalPasswordWithDeviceFingerPrint, new LocalPasswordFingerprintDecryptor(deviceFingerprint));
        this.decryptors.put(EncryptionTypes.rsaPublicDecryption, NoOpDecryptor.getInstance());
        this.decryptors.put(EncryptionTypes.lengthWithLocalPasswordWithoutDeviceFingerprint, new LengthDecryptor());
        this.decryptors.put(EncryptionTypes.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, new HumanReadableDataDecryptor());
        this.decryptors.put(EncryptionTypes.tokenSNWithLocalPasswordWithoutDeviceFingerprint, new TokenSerialNumberDecryptor());
        this.decryptors.put(EncryptionTypes.skip, NoOpDecryptor.getInstance());
    }

    final boolean canDecrypt(EncryptedPayload payload) throws DecryptionException {
        if (this.closed.booleanValue()) {
            throw new DecryptionException(17);
        }
        boolean z = this.hasPin;
        byte read = payload.header.getValue();
        // With a PIN the header byte must be positive, otherwise negative
        return z ? read > 0 : read < 0;
    }

    final Decryptor getLengthDecryptor() throws DecryptionException {
        return getDecryptor(EncryptionTypes.lengthWithLocalPasswordWithoutDeviceFingerprint);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        Map<EncryptionType, Decryptor> map = this.decryptors;
        if (map != null) {
            for (Decryptor decryptor : map.values()) {
            }
        }
        // Once this flag is set, canDecrypt and getDecryptor throw DecryptionException.
        this.closed = Boolean.TRUE;
    }

    final Decryptor findDecryptor(EncryptionType type) throws DecryptionException {
        return getDecryptor(type);
    }

    final Decryptor getDecryptor(EncryptionType type) throws DecryptionException {
        if (this.closed.booleanValue()) {
            throw new DecryptionException(17);
        }
        // Example: codes -3 and 3 both become 3 and resolve to the same type. A code of 20 whose
        // type is not registered is redirected to skip and yields the no-op decryptor.
        byte abs = (byte) Math.abs(type.getCode());
        EncryptionType read = EncryptionTypeLookup.fromCode(abs);
        if (!this.decryptors.containsKey(read)) {
            // Unknown codes outside -9..9 are skipped, known-range codes are unsupported
            if (abs < -9 || abs > 9) {
                read = EncryptionTypes.skip;
            } else {
                throw new DecryptionException(15);
            }
        }
        return this.decryptors.get(read);
    }
}
