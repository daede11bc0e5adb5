package o;

import java.util.Objects;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

/**
 * Checks a licence key against a value derived from the application identifier.
 */
public final class LicenceChecker implements DocumentVerificationActivity {

    private final KeyDeriver keyDeriver;

    /**
     *
     * @param keyDeriver
     *            instance used to derive the keys
     */
    public LicenceChecker(KeyDeriver keyDeriver) {
        super();
        this.keyDeriver = keyDeriver;
    }

    /**
     * Validates the licence check.
     *
     * @param licenceKey
     *            licence key to be validated
     * @param appIdentifier
     *            identifier of the application for which licence should be checked.
     * @return <code>true</code> if licence check passes; <code>false</code> otherwise
     */
    @Override // DocumentVerificationActivity
    public final boolean write(SensitiveString licenceKey, String appIdentifier) {
        // A null licence key throws NullPointerException instead of returning false.
        Objects.requireNonNull(licenceKey, "licence key cannot be null");
        try {
            // Never executes; it only lets the compiler accept the catch of the checked
            // KeyDerivationException.
            if (false) {
                throw (KeyDerivationException) null;
            }
            // A zero-length licence key never matches and falls through to false without deriving
            // anything.
            if (licenceKey.read() != 0) {
                KeyDeriver deriver = keyDeriver;
                SensitiveString identifier = SensitiveString.fromString(appIdentifier);
                Objects.requireNonNull(identifier);
                // An empty identifier throws IllegalArgumentException, which the catch below does
                // not absorb.
                if (identifier.read() == 0) {
                    throw new IllegalArgumentException("Identifier cannot be empty string.");
                }
                // Derive a key from the identifier, hash it and compare the encoded hash with the licence key
                SecretKey derivedKey = KeyDeriver.write(new PBEKeySpec(identifier.toCharArray(),
                        deriver.saltProvider.storage.write(SaltInput.get(), null),
                        KeyDeriver.read, KeyDeriver.write), KeyDeriver.read());
                // The licence key is compared against the encoded digest of the derived key, not
                // the key itself.
                byte[] keyHash = KeyDeriver.messageDigest().digest(derivedKey.getEncoded());
                SensitiveString expectedKey = SensitiveString.fromString(deriver.encoder.encode(ByteFormatter.write(keyHash),
                        KeyDeriver.encoding));
                if (licenceKey.equals(expectedKey)) {
                    return true;
                }
            }
        } catch (KeyDerivationException ignored) { }
        return false;
    }
}
