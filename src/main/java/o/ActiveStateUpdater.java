/*
 * Runnable that moves a TorchControl to a requested active state and settles the work that depends
 * on it. Nothing happens when the state already matches. Deactivating fails any pending callback
 * with a CanceledException and clears it. Activating posts a SessionUpdateTask to the session's
 * executor if an update was marked pending, then clears that mark.
 */
package o;

public final class ActiveStateUpdater implements Runnable {
    public final TorchControl target;
    public final boolean enabled;

    public ActiveStateUpdater(TorchControl control, boolean active) {
        this.target = control;
        this.enabled = active;
    }

    @Override
    public final void run() {
        if (this.target.active != this.enabled) {
            this.target.active = this.enabled;
            if (!this.enabled) {
                FutureBridge.Resolver<Void> resolver = this.target.pendingCallback;
                if (resolver != null) {
                    resolver.fail(new AsyncWriter.CanceledException("The camera control has became inactive."));
                    this.target.pendingCallback = null;
                    return;
                }
                return;
            }
            if (this.target.pending) {
                CameraSession session = this.target.session;
                session.executor.execute(new SessionUpdateTask(session));
                this.target.pending = false;
            }
        }
    }
}
