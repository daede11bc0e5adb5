package o;

/**
 * The token server's answer to activateTokenOnExistingMobileApp: the token's serial number that
 * was archived and the one now active in the app.
 */
public final class ExistingAppActivation {
    public String tokensnArchived;
    public String tokensnActivated;
    public String tokensnActivatedInitial;
    public String downloadId;
}
