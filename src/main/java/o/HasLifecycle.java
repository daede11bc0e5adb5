package o;

/**
 * Implemented by objects that expose a Lifecycle to observers.
 */
public interface HasLifecycle {

    androidx.lifecycle.Lifecycle getLifecycle();
}
