package o;

// Maps FirebaseInstallationsRegistrar constants to switch case indices.
final class EntityInterface {
    static final int[] $SwitchMap$o$FirebaseInstallationsRegistrar = new int[FirebaseInstallationsRegistrar.allValues().length];

    static {
        try {
            $SwitchMap$o$FirebaseInstallationsRegistrar[FirebaseInstallationsRegistrar.AES128_KEY_WRAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$FirebaseInstallationsRegistrar[FirebaseInstallationsRegistrar.AES_CBC_128.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
