/*
 * Shows a preview in a SurfaceView and hands its Surface to a PreviewSurfaceRequest.
 * requestSurface records the resolution, builds a fresh SurfaceView of that size in the parent
 * frame and posts the request to it. The shared SurfaceHolderCallback provides the surface once
 * surfaceChanged reports the requested size. On destruction it releases a provided surface's
 * handle or fails an unanswered request, then resets its state.
 */
package o;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Size;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;
import java.util.concurrent.Executor;

final class SurfaceViewPreview extends SavedStateAction {
    /**
     * Null until setupPreview, which replaces it on every surface request.
     */
    SurfaceView surfaceView;
    /**
     * One callback instance serves every SurfaceView created, so its fields describe only the
     * latest request.
     */
    final SurfaceHolderCallback surfaceHolderCallback = new SurfaceHolderCallback();
    SavedStateAction.SurfaceListener receiver;

    SurfaceViewPreview(FrameLayout frameLayout, PreviewConfig config) {
        super(frameLayout, config);
    }

    static class PixelCopyApi26 {
        static void copy(SurfaceView surfaceView, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener onPixelCopyFinishedListener, Handler handler) {
            PixelCopy.request(surfaceView, bitmap, onPixelCopyFinishedListener, handler);
        }
    }

    @Override
    final View getPreviewView() {
        return this.surfaceView;
    }

    @Override
    final void setupPreview() {
        // Both must be set first; requestSurface assigns the resolution just before calling this,
        // otherwise a NullPointerException is thrown.
        Objects.requireNonNull(this.parent);
        Objects.requireNonNull(this.resolution);
        SurfaceView surfaceView2 = new SurfaceView(this.parent.getContext());
        this.surfaceView = surfaceView2;
        // The layout size equals the requested resolution in pixels, e.g. 1280 by 720.
        surfaceView2.setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
        this.parent.removeAllViews();
        this.parent.addView(this.surfaceView);
        this.surfaceView.getHolder().addCallback(this.surfaceHolderCallback);
    }

    @Override
    final void onDetached() {
    }

    @Override
    final void onAttached() {
    }

    @Override
    final PendingResult<Void> nextFrameFuture() {
        return PendingResults.immediate((Object) null);
    }

    @Override
    final Bitmap captureBitmap() {
        SurfaceView surfaceView2 = this.surfaceView;
        // Without a view or a valid surface there is nothing to copy, so null is returned.
        if (surfaceView2 == null || surfaceView2.getHolder().getSurface() == null || !this.surfaceView.getHolder().getSurface().isValid()) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(this.surfaceView.getWidth(), this.surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        // PixelCopy reports completion to the shared finished listener on the view's handler
        // thread.
        PixelCopyApi26.copy(this.surfaceView, createBitmap, PixelCopyCallbacks.finishedListener, this.surfaceView.getHandler());
        return createBitmap;
    }

    @Override
    final void requestSurface(PreviewSurfaceRequest request, SavedStateAction.SurfaceListener listener) {
        this.resolution = request.resolution;
        this.receiver = listener;
        setupPreview();
        Executor executor = ContextExecutors.forContext(this.surfaceView.getContext());
        SurfaceViewPreviewCallback callback = new SurfaceViewPreviewCallback(this);
        PendingResult future = request.tracker.future;
        if (future != null) {
            future.addCallback(callback, executor);
        }
        // Posting defers the request step to the view's message queue, after the new view has been
        // added to the frame.
        this.surfaceView.post(new SurfaceRequestRunnable(this, request));
    }

    final class SurfaceHolderCallback implements SurfaceHolder.Callback {
        PreviewSurfaceRequest request;
        private Size surfaceSize;
        boolean requestCompleted = false;
        Size requestedSize;

        SurfaceHolderCallback() {
        }

        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        }

        // provides the surface once the request's size matches the surface size
        final boolean tryCompleteRequest() {
            // Returns false and provides nothing unless isSizeMatched holds; after success the
            // request cannot complete again until surfaceDestroyed resets it.
            Surface surface = SurfaceViewPreview.this.surfaceView.getHolder().getSurface();
            if (!isSizeMatched()) {
                return false;
            }
            this.request.provideSurface(surface, ContextExecutors.forContext(SurfaceViewPreview.this.surfaceView.getContext()), new SurfaceResultConsumer(this));
            this.requestCompleted = true;
            SurfaceViewPreview.this.surfaceProvided = true;
            SurfaceViewPreview.this.onSurfaceReady();
            return true;
        }

        @Override
        public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            // The new size is checked at once: a requested 1280 by 720 completes on a 1280 by 720
            // change, while 640 by 480 waits.
            this.surfaceSize = new Size(i2, i3);
            tryCompleteRequest();
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // A provided surface has its handle released, while a pending request is failed with
            // NotProvidedException so its waiter is not left open.
            if (this.requestCompleted) {
                PreviewSurfaceRequest completedRequest = this.request;
                if (completedRequest != null) {
                    completedRequest.surfaceHandle.release();
                }
            } else {
                PreviewSurfaceRequest pendingRequest = this.request;
                if (pendingRequest != null) {
                    pendingRequest.resultCompleter.fail(new SurfaceErrors.NotProvidedException("Surface request will not complete."));
                }
            }
            this.requestCompleted = false;
            this.request = null;
            this.surfaceSize = null;
            this.requestedSize = null;
        }

        private boolean isSizeMatched() {
            // True only for a present, unfinished request whose requested size is non-null and
            // equal to the current surface size; a null surface size never matches.
            return (this.requestCompleted || this.request == null || this.requestedSize == null || !this.requestedSize.equals(this.surfaceSize)) ? false : true;
        }
    }
}
