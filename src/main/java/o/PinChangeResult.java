package o;

/** The token server's answer to changeMobilePin: the activation code the new PIN is set with. */
public final class PinChangeResult {
    public String activationCode;
}
