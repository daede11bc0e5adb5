/*
 * Lets listeners subscribe to and unsubscribe from trim-memory callbacks that carry an integer
 * level.
 */
package o;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);

    void removeOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);
}
