/*
 * Wraps an image reader as a surface that feeds a processor. The constructor builds the reader at
 * the given size and format, hands out its surface through provideSurface, and gives the processor
 * its resolution. When the source's surface future succeeds, that surface becomes the processor's
 * output. One lock guards the released flag and that hand-off. Release runs once the inherited
 * termination future completes, closing the reader, its surface and the source a single time.
 */
package o;

import android.os.Handler;
import android.util.Size;
import android.view.Surface;

final class getSharedElementTargetNames extends performPrimaryNavigationFragmentChanged {
    final performMultiWindowModeChanged processor;
    String name;
    private final Size size;
    /**
     * Shared monitor for provideSurface, getDeferrableSurface, release and the output-surface
     * callback, so release and that callback never interleave.
     */
    final Object lock = new Object();
    private final requireFragmentManager.RemoteActionCompatParcelizer surfaceCallback = new getString(this);
    private final performPrimaryNavigationFragmentChanged source;
    private final Handler handler;
    final performDetach owner;
    final Surface surface;
    final getLoaderManager imageReader;
    private final onHiddenChanged deferrableSurface;
    /**
     * Set under the lock by release; once true, getDeferrableSurface throws and later release
     * calls return at once.
     */
    boolean released = false;

    getSharedElementTargetNames(int width, int height, int format, Handler handler, performDetach owner, performMultiWindowModeChanged processor, performPrimaryNavigationFragmentChanged source, String name) {
        super(new Size(width, height), format);
        Size size = new Size(width, height);
        this.size = size;
        this.handler = handler;
        startIntentSenderFromFragment executor = new startIntentSenderFromFragment(handler);
        getLoaderManager imagereader = new getLoaderManager(width, height, format, 2);
        this.imageReader = imagereader;
        // The listener runs on an executor built from the given handler, so image callbacks arrive
        // on that handler's thread.
        imagereader.setListener(surfaceCallback, executor);
        this.surface = this.imageReader.getSurface();
        this.deferrableSurface = this.imageReader.captureCallback;
        this.processor = processor;
        processor.setResolution(size);
        this.owner = owner;
        this.source = source;
        this.name = name;
        // The processor gets its output surface only after the source's surface future resolves;
        // on failure it gets none.
        setDrawDisappearingViewsLast.addCallback(source.getSurface(), new validateRequestPermissionsRequestCode(){

            @Override
            public final void onSuccess(Object result) {
                Surface surface2 = (Surface) result;
                synchronized (getSharedElementTargetNames.this.lock) {
                    getSharedElementTargetNames.this.processor.setOutputSurface(surface2, 1);
                    return;
                }
            }

            @Override
            public final void onFailure(Throwable throwable) {
            }
        }, onResumeFragments.directExecutor());
        // Ties cleanup to the inherited termination future; with the direct executor, release runs
        // on whichever thread completes that future.
        setDrawDisappearingViewsLast.wrap(this.terminationFuture).addListener(() -> getSharedElementTargetNames.release(this), onResumeFragments.directExecutor());
    }

    @Override
    public final findReferenceSerializer<Surface> provideSurface() {
        Object object = this.lock;
        synchronized (object) {
            findReferenceSerializer<Surface> future = setDrawDisappearingViewsLast.immediateFuture(this.surface);
            return future;
        }
    }

    final onHiddenChanged getDeferrableSurface() {
        Object object = this.lock;
        synchronized (object) {
            if (this.released) {
                throw new IllegalStateException("ProcessingSurface already released!");
            }
            onHiddenChanged onhiddenchanged = this.deferrableSurface;
            return onhiddenchanged;
        }
    }

    /**
     * The released check under the lock makes a second call a no-op, so both the termination
     * listener and direct callers can invoke it.
     */
    public static void release(getSharedElementTargetNames processingsurface) {
        Object object = processingsurface.lock;
        synchronized (object) {
            if (processingsurface.released) {
                return;
            }
            processingsurface.imageReader.close();
            processingsurface.surface.release();
            processingsurface.source.close();
            processingsurface.released = true;
            return;
        }
    }
}
