package o;

/**
 * Declares a single query that reports whether an implementor is ready.
 */
public interface Readiness {
    boolean isReady();
}
