/*
 * Adapts an EventListener to the EventListenerStub contract: each event is passed on unchanged to
 * the wrapped listener, and the listener id comes from that wrapped object.
 */
package app;

import android.os.Bundle;

final class BuildMethodHandle extends EventListenerStub {
    private final EventListener callback;

    BuildMethodHandle(EventListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onEvent(String source, String name, Bundle bundle, long time) {
        this.callback.write(source, name, bundle, time);
    }

    @Override
    public final int listenerId() {
        return System.identityHashCode(this.callback);
    }
}
