/*
 * Maps enum ordinals to fixed case numbers so switches over KeyUsage and KeyCapability can use int
 * cases. Each table is sized from values() at class load, and any constant not listed stays 0.
 */
package app;

/**
 * Ordinal lookup tables for switches over {@link KeyUsage} and {@link KeyCapability}.
 */
final class SwitchMaps
{
    static final int[] $SwitchMap$app$KeyUsage = new int[KeyUsage.values().length];
    static final int[] $SwitchMap$app$KeyCapability;

    static {
        try {
            // KeyUsage numbers run OTP 1, UNLOCK 2, INTEGRITY 3, CHALLENGE_RESPONSE 4. Each store
            // is guarded, so a constant absent at run time raises NoSuchFieldError and just leaves
            // its slot at 0.
            $SwitchMap$app$KeyUsage[KeyUsage.OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$KeyUsage[KeyUsage.UNLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$KeyUsage[KeyUsage.INTEGRITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$KeyUsage[KeyUsage.CHALLENGE_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$KeyCapability = new int[KeyCapability.values().length];
        try {
            // KeyCapability uses the reverse order, CHALLENGE_RESPONSE 1 through OTP 4, so the
            // same number means different constants in the two tables.
            $SwitchMap$app$KeyCapability[KeyCapability.CHALLENGE_RESPONSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$KeyCapability[KeyCapability.INTEGRITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$KeyCapability[KeyCapability.UNLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$KeyCapability[KeyCapability.OTP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
