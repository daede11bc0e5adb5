/*
 * Maps each OtpType ordinal to a case number from 1 to 6 for switch dispatch; slots not set stay
 * 0.
 */
package o;

// Maps OtpType constants to switch case indices.
final class DummyBase {
    static final int[] $SwitchMap$o$OtpType = new int[OtpType.allValues().length];

    static {
        // Each assignment has its own try, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            $SwitchMap$o$OtpType[OtpType.HOTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$OtpType[OtpType.OCRA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$OtpType[OtpType.OCRA_1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$OtpType[OtpType.DFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$OtpType[OtpType.PIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$OtpType[OtpType.TOTP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
