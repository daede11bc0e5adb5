package o;

/** The detector a SettingsLoader's load is given with its objects. */
public final class DocumentDetector {
}
