/*
 * Capture session that routes opening, closing, repeating requests and session callbacks through
 * three quirk handlers built from the given QuirkSets, then defers to CaptureSessionBase. Opening
 * is chained after the close futures of every session the repository reports as closing. The
 * chained future is kept so that a close arriving before the session opens can cancel it. The
 * surfaces passed to read are remembered for SessionEndHandler; mLock guards both of these fields.
 */
package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import o.RemoteActionCompat;
import o.SearchView$SavedState$1;

final class QuirkAwareCaptureSession extends CaptureSessionBase {
    private final Object mLock;
    private List<SessionSurface> mCallbackList;
    private final RequestWaiter mReleaseHelper;
    private final RemoteActionCompat mCompat;
    private final SessionEndHandler mRequestBuilder;
    /**
     * The open chain built by write; RatingCompat cancels it when the session is not yet open.
     */
    private AsyncResult<Void> mPendingFuture;

    QuirkAwareCaptureSession(QuirkSet quirks, QuirkSet deviceQuirks, SessionRepository repository, Executor executor, ScheduledExecutorService scheduledExecutor, Handler handler) {
        super(repository, executor, scheduledExecutor, handler);
        this.mLock = new Object();
        this.mRequestBuilder = new SessionEndHandler(quirks, deviceQuirks);
        this.mReleaseHelper = new RequestWaiter(quirks);
        this.mCompat = new RemoteActionCompat(deviceQuirks);
    }

    @Override
    public final AsyncResult<Void> write(CameraDevice device, OpenSessionConfig config, List<SessionSurface> surfaces) {
        AsyncResult future;
        synchronized(this.mLock) {
            List<SearchView$SavedState$1> closingSessions = this.repository.closingSessions();
            // Opens through the base class once the closing sessions are done; a lambda is needed
            // because only this subclass can call the super method.
            RequestWaiter.SessionOpener opener = (device1, config1, surfaces1) -> super.write(device1, config1, surfaces1);
            List closeFutures = new ArrayList<>();
            for(SearchView$SavedState$1 closingSession : closingSessions) {
                closeFutures.add(closingSession.IconCompatParcelizer());
            }

            AsyncResult allClosed = FutureUtils.collectAll(closeFutures);
            // The raw chain is stored for cancellation, and callers receive it wrapped by
            // FutureUtils.nonCancelling.
            future = FutureUtils.nonCancelling(this.mPendingFuture = (ChainedFuture) FutureUtils.chainAsync(new ChainedFuture(allClosed),
                    new OpenSessionStep(opener, device, config, surfaces), ExecutorUtils.directExecutor()));
        }

        return future;
    }

    @Override
    public final AsyncResult<Void> IconCompatParcelizer() {
        return FutureUtils.nonCancelling(this.mReleaseHelper.startFuture);
    }

    @Override
    public final AsyncResult<List<Surface>> read(List<SessionSurface> surfaces, long timeout) {
        AsyncResult<List<Surface>> future;
        synchronized(this.mLock) {
            // Kept under mLock for the later onSessionEnd calls in RatingCompat and
            // MediaBrowserCompat$SearchResultReceiver.
            this.mCallbackList = surfaces;
            future = super.read(surfaces, timeout);
        }

        return future;
    }

    @Override
    public final boolean RatingCompat() {
        boolean stopped;
        synchronized(this.mLock) {
            // An open session lets SessionEndHandler act on the remembered surfaces, while a
            // session still opening has its pending chain cancelled instead. The base close runs
            // in both cases, still under mLock.
            if(this.isSessionOpen()) {
                this.mRequestBuilder.onSessionEnd(this.mCallbackList);
            }
            else if(this.mPendingFuture != null) {
                this.mPendingFuture.cancel(true);
            }

            stopped = super.RatingCompat();
        }

        return stopped;
    }

    @Override
    public final int read(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // RequestWaiter decides how the repeating request reaches the base class; the lambda is
        // its route to super.read.
        return this.mReleaseHelper.setRepeatingRequest(request, callback, (request1, callback1) -> super.read(request1, callback1));
    }

    @Override
    public final void RemoteActionCompatParcelizer(SearchView$SavedState$1 session) {
        RemoteActionCompat compat = this.mCompat;
        List<SearchView$SavedState$1> creatingSessions = this.repository.creatingSessions();
        List<SearchView$SavedState$1> openedSessions = this.repository.openedSessions();
        RemoteActionCompat.RemoteActionCompatParcelizer configuredCallback = this::superRemove;
        SessionQuirk quirk = compat.MediaBrowserCompat$CustomActionResultReceiver;
        // When the quirk is present, sessions ahead of this one in the creating list get their
        // callback's read before this session is handled. Sessions ahead of it in the opened list
        // get MediaBrowserCompat$SearchResultReceiver afterwards. LinkedHashSet keeps list order
        // and drops duplicates; if the session is absent from a list, every session in that list
        // is included.
        int present = 1;
        if((quirk != null ? 1 : 0) != 0) {
            Set<SearchView$SavedState$1> earlierSessions = new LinkedHashSet<>();
            for(SearchView$SavedState$1 other : creatingSessions) {
                if(other == session) {
                    break;
                }

                earlierSessions.add(other);
            }

            for(SearchView$SavedState$1 other : earlierSessions) {
                other.MediaBrowserCompat$SearchResultReceiver().read(other);
            }
        }

        // The base class handles this session between the two passes.
        configuredCallback.MediaBrowserCompat$CustomActionResultReceiver(session);
        if((compat.MediaBrowserCompat$CustomActionResultReceiver == null ? 0 : present) != 0) {
            Set<SearchView$SavedState$1> earlierSessions = new LinkedHashSet<>();
            for(SearchView$SavedState$1 other : openedSessions) {
                if(other == session) {
                    break;
                }

                earlierSessions.add(other);
            }

            for(SearchView$SavedState$1 other : earlierSessions) {
                other.MediaBrowserCompat$SearchResultReceiver().MediaBrowserCompat$SearchResultReceiver(other);
            }

            return;
        }
    }

    public final void superRemove(SearchView$SavedState$1 session) {
        super.RemoteActionCompatParcelizer(session);
    }

    @Override
    public final void read() {
        RequestWaiter waiter = this.mReleaseHelper;
        synchronized(waiter.lock) {
            // Cancels RequestWaiter's start future only if the waiter is enabled and not yet
            // completed. The base read then runs on this session's executor once that future
            // finishes.
            if((waiter.enabled) && !waiter.completed) {
                waiter.startFuture.cancel(true);
            }
        }

        FutureUtils.nonCancelling(this.mReleaseHelper.startFuture).addListener(this::callSuperRead, this.executor);
    }

    public final void callSuperRead() {
        super.read();
    }

    @Override
    public final void MediaBrowserCompat$SearchResultReceiver(SearchView$SavedState$1 session) {
        // End handling for the remembered surfaces runs under mLock before the base class is told.
        synchronized(this.mLock) {
            this.mRequestBuilder.onSessionEnd(this.mCallbackList);
        }

        super.MediaBrowserCompat$SearchResultReceiver(session);
    }
}
