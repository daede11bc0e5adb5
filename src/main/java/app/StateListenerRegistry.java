package app;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

final class StateListenerRegistry implements LifecycleSource {
    private boolean destroyed;
    private final Set<StateListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;

    StateListenerRegistry() {
    }

    // Registers the listener and replays the current state to it.
    @Override
    public final void addListener(StateListener listener) {
        this.listeners.add(listener);
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(StateListener listener) {
        this.listeners.remove(listener);
    }

    final void onStart() {
        this.started = true;
        for (StateListener listener : CollectionSnapshots.snapshot(this.listeners)) {
            listener.onStart();
        }
    }

    final void onStop() {
        this.started = false;
        for (StateListener listener : CollectionSnapshots.snapshot(this.listeners)) {
            listener.onStop();
        }
    }

    final void onDestroy() {
        this.destroyed = true;
        for (StateListener listener : CollectionSnapshots.snapshot(this.listeners)) {
            listener.onDestroy();
        }
    }
}
