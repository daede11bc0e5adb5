package o;

/** The kinds of one-time code a token key makes. */
public enum OtpType {
    HOTP, OCRA, OCRA_1, DFE, PIN, TOTP;

    static OtpType[] allValues() {
        return values();
    }
}
