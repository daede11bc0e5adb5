/*
 * Callback attached to a provided surface's future: on success it releases the texture that was
 * kept alive after destruction and clears the provider's pending texture; on an unexpected result
 * or a failed future it throws instead.
 */
package o;

import android.graphics.SurfaceTexture;

final class SurfaceReleaseCallback implements FutureCallback {

    final PreviewTextureListener listener;

    final SurfaceTexture texture;

    SurfaceReleaseCallback(PreviewTextureListener listener, SurfaceTexture texture) {
        this.listener = listener;
        this.texture = texture;
    }

    @Override
    public final void onSuccess(Object object) {
        // result code 3 means the surface had already been provided
        boolean expectedResult = ((SurfaceRequest.Result) object).getResultCode() != 3;
        // Releasing here, after the future completes, is what onSurfaceTextureDestroyed relied on
        // when it returned false.
        if (expectedResult) {
            texture.release();
            if (listener.animator.pendingTexture != null) {
                listener.animator.pendingTexture = null;
            }
        } else {
            throw new IllegalStateException("Unexpected result from SurfaceRequest. Surface was provided twice.");
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A failed future is treated as an error and the texture is not released.
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable);
    }
}
