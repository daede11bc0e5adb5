package app;

/** What a provisioned key may be used for. */
public enum KeyUsage {
    OTP, UNLOCK, INTEGRITY, CHALLENGE_RESPONSE
}
