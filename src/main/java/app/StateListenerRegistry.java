package app;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

/**
 * Lifecycle that tracks started and destroyed state and broadcasts each transition to weakly held
 * listeners. A newly added listener immediately receives the callback matching the current state.
 * Each broadcast iterates over a snapshot of the set, so listeners may add or remove themselves
 * during a callback.
 */
final class StateListenerRegistry implements Lifecycle {
    private boolean destroyed;
    /**
     * Weak keys let listeners be garbage-collected without a call to removeListener.
     */
    private final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;

    StateListenerRegistry() {
    }

    // Registers the listener and replays the current state to it.
    @Override
    public final void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        // Destroyed takes precedence over started; a listener added before any start receives
        // onStop.
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    final void onStart() {
        this.started = true;
        for (LifecycleListener listener : Util.getSnapshot(this.listeners)) {
            listener.onStart();
        }
    }

    final void onStop() {
        this.started = false;
        for (LifecycleListener listener : Util.getSnapshot(this.listeners)) {
            listener.onStop();
        }
    }

    final void onDestroy() {
        // Nothing here resets destroyed, so every later addListener immediately gets onDestroy.
        this.destroyed = true;
        for (LifecycleListener listener : Util.getSnapshot(this.listeners)) {
            listener.onDestroy();
        }
    }
}
