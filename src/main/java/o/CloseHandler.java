/*
 * Holds the state for one close operation: the owner, a focus tracker built from the given config,
 * an executor, a completer for a pending integer result, the active caller and a closed flag.
 */
package o;

import java.util.concurrent.Executor;

public final class CloseHandler {
    Futures.Completer<Integer> pendingResult;
    private final CloseOwner owner;
    CloseOwner.Callback activeCaller;
    boolean closed = false;
    final FocusTracker focusListener;
    private final Executor executor;

    CloseHandler(CloseOwner closeOwner, TrackerConfig config, Executor executor) {
        this.owner = closeOwner;
        this.focusListener = new FocusTracker(config);
        this.executor = executor;
    }
}
