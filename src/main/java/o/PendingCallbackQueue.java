/*
 * Creates the remote panorama fragment delegate once both an activity and a creation listener are
 * supplied, in either order. createDelegate and attachActivity each store their input and call
 * flush. flush acts only when both are present and no delegate exists yet. It wraps the new
 * delegate in a PanoramaLifecycleDelegate, hands that to the listener, then forwards and clears
 * any queued ready callbacks.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

final class PendingCallbackQueue extends DelegateLifecycleHelper {
    protected DelegateCreatedListener listener;
    private Activity activity;
    private final PanoramaHost key;
    private final List pending = new ArrayList();

    PendingCallbackQueue(PanoramaHost panoramaHost) {
        this.key = panoramaHost;
    }

    // Creates the delegate once both the activity and the listener are set, then hands it the queued callbacks.
    public final void flush() {
        // Creation is skipped while getDelegate() is non-null, so later calls to createDelegate or
        // attachActivity do not build a second delegate.
        if (this.activity != null && this.listener != null && getDelegate() == null) {
            try {
                MapsSetup.initialize(this.activity);
                PanoramaFragmentDelegate delegate = DelegateCreatorLoader.getCreator(this.activity, null)
                        .newPanoramaFragmentDelegate(ObjectWrapping.wrap(this.activity));
                this.listener.onDelegateCreated(new PanoramaLifecycleDelegate(this.key, delegate));
                for (PanoramaReadyCallback callback : (List<PanoramaReadyCallback>) this.pending) {
                    ((PanoramaLifecycleDelegate) getDelegate()).getPanoramaAsync(callback);
                }
                this.pending.clear();
            } catch (RemoteException e) {
                // Remote failures are rethrown unchecked. An InitializationException is swallowed,
                // leaving no delegate and the queue intact, so a later flush can try again.
                throw new RemoteCallException(e);
            } catch (InitializationException e2) {
            }
        }
    }

    @Override
    public final void createDelegate(DelegateCreatedListener delegateCreatedListener) {
        this.listener = delegateCreatedListener;
        flush();
    }

    static void attachActivity(PendingCallbackQueue queue, Activity activity) {
        queue.activity = activity;
        queue.flush();
    }
}
