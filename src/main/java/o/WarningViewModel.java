package o;

/**
 * View model of the warning toolbar binding (StatusBarForegroundColorBinding).
 */
public interface WarningViewModel {
}
