/*
 * Completes a binder connection. Under the listener's lock, it wraps the binder in a remote
 * service, sets the listener's state to connected and notifies it. If the binder is null or
 * wrapping it throws, it reports failure with code 0 instead.
 */
package o;

import android.os.IBinder;
import android.os.RemoteException;

public final class ObjectMapper implements Runnable {
    public final IBinder binder;
    public final BinderConnection listener;

    public ObjectMapper(BinderConnection listener, IBinder binder) {
        this.listener = listener;
        this.binder = binder;
    }

    @Override
    public final void run() {
        synchronized (this.listener) {
            if (this.binder != null) {
                try {
                    this.listener.service = new RemoteService(this.binder);
                } catch (RemoteException e) {
                    this.listener.fail(0, e.getMessage());
                    // Returning here leaves the state unchanged, so onConnected never runs after a
                    // failed wrap.
                    return;
                }
                // state 2: the service is bound and ready
                this.listener.state = 2;
                this.listener.onConnected();
                return;
            }
            this.listener.fail(0, "Null service connection");
        }
    }
}
