/*
 * Result callback that cancels whatever request the listener's outer host still has pending and
 * clears the host's reference to it.
 */
package app;

public final class CancelPendingRequestCallback implements ResultCallback {

    public final PendingRequestHost.Listener holder;

    @Override
    public final void onResult(Object obj) {
        PendingRequestHost.Listener listener = holder;
        // The cast makes a non-Result argument throw ClassCastException before anything is
        // cancelled.
        Responses.Result result = (Responses.Result) obj;
        PendingRequestHost host = listener.outer;
        Requests.Handle pendingRequest = host.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.cancel();
            // Clearing the field makes later results no-ops, so a handle is cancelled at most
            // once.
            host.pendingRequest = null;
        }
    }

    public CancelPendingRequestCallback(PendingRequestHost.Listener listener) {
        holder = listener;
    }
}
