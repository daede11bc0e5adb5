/*
 * Maps the XmlEncryptionAlgorithm ordinals AES128_KEY_WRAP and AES_CBC_128 to case numbers 1 and
 * 2. Each is set in its own try, so a missing constant leaves its slot at 0.
 */
package o;

// Maps FirebaseInstallationsRegistrar constants to switch case indices.
final class EntityInterface {
    static final int[] $SwitchMap$o$FirebaseInstallationsRegistrar = new int[XmlEncryptionAlgorithm.getAll().length];

    static {
        try {
            $SwitchMap$o$FirebaseInstallationsRegistrar[XmlEncryptionAlgorithm.AES128_KEY_WRAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$FirebaseInstallationsRegistrar[XmlEncryptionAlgorithm.AES_CBC_128.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
