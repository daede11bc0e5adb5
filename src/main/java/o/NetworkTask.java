/*
 * Runs one upload attempt for a request on a BackendUploader. It first cleans up the event store
 * under the uploader's guard. It then uploads if an active network is connected, and otherwise
 * runs an OfflineRescheduler under the same guard.
 */
package o;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTask implements Runnable {
    private BackendUploader backend;
    private UploadRequest request;
    private int attempt;
    private Runnable callback;

    public NetworkTask(BackendUploader backend, UploadRequest request, int attempt, Runnable callback) {
        this.backend = backend;
        this.request = request;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean connected = false;
        BackendUploader uploader = this.backend;
        UploadRequest uploadRequest = this.request;
        int i = this.attempt;
        Runnable done = this.callback;
        try {
            uploader.guard.runCriticalSection(uploader.eventStore::cleanUp);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null result means there is no active network, and it is handled the same way as a
            // disconnected one.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            if (connected) {
                uploader.upload(uploadRequest, i);
            } else {
                uploader.guard.runCriticalSection(new OfflineRescheduler(uploader, uploadRequest, i));
            }
        } catch (SynchronizationException e) {
            // A SynchronizationException from anywhere in the try block reschedules the request
            // with the attempt number raised by one, so attempt 2 becomes 3.
            uploader.scheduler.schedule(uploadRequest, i + 1);
        } finally {
            // The callback runs on every path, including after a reschedule or any other
            // exception.
            done.run();
        }
    }
}
