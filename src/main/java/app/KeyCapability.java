package app;

/** What a provisioned key is able to do. */
public enum KeyCapability {
    CHALLENGE_RESPONSE, INTEGRITY, UNLOCK, OTP
}
