/*
 * Lifecycle callbacks for start, resume and stop, plus state queries.
 */
package o;

public interface StateTracker {
    boolean isFinished();

    boolean matches(StateTracker other);

    void onResume();

    void onStart();

    void onStop();

    boolean isActive();

    boolean isPaused();
}
