package o;

/**
 * Receives parse messages as plain strings, split into warnings and errors.
 */
public interface ParseLogger {
    public void warning(String str);
    public void error(String str);
}
