package o;

/**
 * The item of the four-frame screen binding (getSortedCustomAttributes, setItem).
 */
public interface getDevelopmentPlatformVersion {
}
