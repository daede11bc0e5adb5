package o;

/**
 * The token server's answer to activateTokenOnNewMobileApp: as {@link ExistingAppActivation}, and
 * the id of the new mobile app.
 */
public final class NewAppActivation {
    public String tokensnArchived;
    public String tokensnActivated;
    public String tokensnActivatedInitial;
    public String sxsMobileApplicationId;
    public String downloadId;
}
