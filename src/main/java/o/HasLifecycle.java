package o;

/**
 * Implemented by objects that expose an AppLifecycle to observers.
 */
public interface HasLifecycle {

    AppLifecycle getLifecycle();
}
