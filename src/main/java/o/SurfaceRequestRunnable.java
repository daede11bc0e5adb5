/*
 * Makes a new surface request the owner's current one and fails any request it replaces. It then
 * stores the request and its resolution, clears the pending flag, and resizes the surface view's
 * holder to the requested width and height unless isSameResolution reports a match.
 */
package o;

import android.util.Size;

public final class SurfaceRequestRunnable implements Runnable {

    public final SurfaceRequest request;
    public final CameraSurfaceProvider owner;

    public SurfaceRequestRunnable(CameraSurfaceProvider owner, SurfaceRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        CameraSurfaceProvider.RequestState state = owner.requestState;
        if (state.request != null) {
            // the previous request is superseded and will never receive a surface
            state.request.surfaceCompleter.setException(new SurfaceErrors.RequestCancelledException("Surface request will not complete."));
        }
        state.request = request;
        Size size = request.resolution;
        state.resolution = size;
        state.pending = false;
        if (!state.isSameResolution()) {
            state.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
        }
    }
}
