package o;

/**
 * The variable of the app-bar screen binding (AppBarBinding, setDevelopmentPlatform).
 */
public interface DevelopmentPlatform {
}
