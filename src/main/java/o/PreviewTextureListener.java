/*
 * Reacts to a TextureView's surface texture events for a TextureSurfaceProvider: it records the
 * current texture in the provider, triggers surface provision when a texture appears, defers
 * releasing a destroyed texture until the provider's surface future completes, and completes a
 * waiting next-frame completer on each frame update.
 */
package o;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Objects;

final class PreviewTextureListener implements TextureView.SurfaceTextureListener {

    final TextureSurfaceProvider animator;

    PreviewTextureListener(TextureSurfaceProvider textureview) {
        animator = textureview;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfacetexture, int i, int j) {
        animator.surfaceTexture = surfacetexture;
        // If a surface was already handed out, the current request is invalidated instead of a
        // second surface being provided from the new texture.
        if (animator.surfaceFuture != null) {
            Objects.requireNonNull(animator.surfaceRequest);
            SurfaceRequest surfaceRequest = animator.surfaceRequest;
            animator.surfaceRequest.invalidation.invalidate();
            return;
        }

        animator.tryProvideSurface();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(
            SurfaceTexture surfacetexture) {
        animator.surfaceTexture = null;
        // While a provided surface is still in flight, returning false keeps the texture alive;
        // SurfaceReleaseCallback releases it once the surface future completes, and pendingTexture
        // holds it meanwhile.
        if (animator.surfaceFuture != null) {
            Futures.add(animator.surfaceFuture,
                    new SurfaceReleaseCallback(this, surfacetexture),
                    ContextExecutors.get(animator.textureView.getContext()));
            animator.pendingTexture = surfacetexture;
            return false;
        }

        // With no surface in flight, returning true lets the TextureView release the texture
        // itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfacetexture, int i, int j) {

    }

    @Override
    public final void onSurfaceTextureUpdated(
            SurfaceTexture surfacetexture) {
        // getAndSet(null) takes the completer out, so each one is completed once, by the first
        // frame update after it was set.
        FutureAdapter.Completer<Void> completer = animator.nextFrameCompleter.getAndSet(null);
        if (completer != null) {
            completer.set(null);
        }
    }
}
