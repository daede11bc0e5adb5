package app;

/** Produces one-time codes, signatures and challenge responses from the tokens of a store. */
public interface TokenEngine {
    SecureString generateOtp(SecureString id) throws TokenException;

    SecureString generateSignature(SecureString question, SecureString id) throws TokenException;

    SecureString respondToChallenge(SecureString question, SecureString id) throws TokenException;

    void regenerateSecrets();

    ChallengeFormat getChallengeFormat(SecureString id) throws TokenException;

    String getName();
}
