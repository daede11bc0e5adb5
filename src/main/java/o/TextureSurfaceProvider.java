/*
 * Supplies camera preview frames through a TextureView: provideSurface stores the incoming
 * SurfaceRequest and its size, builds a fresh TextureView sized to match, and tryProvideSurface
 * hands a Surface over once size, texture and request are all present. PreviewTextureListener
 * works on this class's package-private fields, setting surfaceTexture and pendingTexture as the
 * view's texture appears and is destroyed. surfaceFuture marks a surface in flight, so a destroyed
 * texture is released only after that future completes, and restoreSurfaceTexture can reattach the
 * kept texture to the view.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

final class TextureSurfaceProvider extends PreviewImplementation {

    /**
     * Set by markProvided and cleared when restoreSurfaceTexture reattaches the pending texture;
     * reattaching happens only while it is true.
     */
    private boolean surfaceProvided = false;

    TextureView textureView;

    PreviewImplementation.Callback callback;

    SurfaceRequest surfaceRequest;

    ListenableFuture<SurfaceRequest.Result> surfaceFuture;

    SurfaceTexture surfaceTexture;

    SurfaceTexture pendingTexture;

    /**
     * Holds a completer that the texture listener completes and clears on the next frame update,
     * so it is taken exactly once.
     */
    AtomicReference<FutureAdapter.Completer<Void>> nextFrameCompleter = new AtomicReference<>();

    TextureSurfaceProvider(FrameLayout frameLayout, PreviewTransform previewTransform) {
        super(frameLayout, previewTransform);
    }

    @Override
    final View getView() {
        return textureView;
    }

    @Override
    final void markProvided() {
        surfaceProvided = true;
    }

    @Override
    final void provideSurface(final SurfaceRequest surfaceRequest, PreviewImplementation.Callback callback) {
        resolution = surfaceRequest.size;
        this.callback = callback;
        // A new view is built for every request, and resolution must be set first because
        // createTextureView requires it.
        createTextureView();
        // An earlier request is failed with a cancellation before it is replaced.
        if (this.surfaceRequest != null) {
            this.surfaceRequest.completer.setException(
                    new SurfaceExceptions.RequestCancelledException("Surface request will not complete."));
        }

        this.surfaceRequest = surfaceRequest;
        Executor context = ContextExecutors.get(textureView.getContext());
        SurfaceFutureCallback surfaceFutureCallback = new SurfaceFutureCallback(this, surfaceRequest);
        ListenableFuture<SurfaceRequest.Result> future = surfaceRequest.completion.future;
        // When the completion future is null, no completion listener is attached.
        if (future != null) {
            future.addListener(surfaceFutureCallback, context);
        }
        tryProvideSurface();
    }

    @Override
    public final void createTextureView() {
        // Layout and resolution must both be non-null; otherwise NullPointerException is thrown
        // before any view changes.
        FrameLayout frameLayout = Objects.requireNonNull(layout);
        Objects.requireNonNull(resolution);
        textureView = new TextureView(frameLayout.getContext());
        textureView.setLayoutParams(
                new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
        textureView.setSurfaceTextureListener(new PreviewTextureListener(this));
        // Removing all views first leaves the new TextureView as the layout's only child.
        frameLayout.removeAllViews();
        frameLayout.addView(textureView);
    }

    final void tryProvideSurface() {
        // Does nothing until all three are set; it is called from provideSurface and when the
        // texture becomes available, so whichever happens last provides the surface.
        if (resolution != null && surfaceTexture != null && surfaceRequest != null) {
            // The buffer is sized to the requested resolution, for example 1280x720, before the
            // Surface wraps the texture.
            surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
            Surface surface = new Surface(surfaceTexture);
            SurfaceRequest surfaceRequest = this.surfaceRequest;
            ListenableFuture<SurfaceRequest.Result> future = FutureAdapter.create(completer -> {
                this.surfaceRequest.provideSurface(surface, DirectExecutors.get(), completer::set);
                return "provideSurface[request=" + this.surfaceRequest + " surface=" + surface + "]";
            });
            // Stored so the texture listener knows a surface is in flight when the texture is
            // destroyed or becomes available again.
            surfaceFuture = future;
            future.addListener(
                    new SurfaceCompletionListener(this, surface, future,
                            surfaceRequest),
                    ContextExecutors.get(textureView.getContext()));
            cleanupSurface();
        }
    }

    @Override
    final ListenableFuture<Void> getSurfaceFuture() {
        return FutureAdapter.create(new SurfaceResolver(this));
    }

    @Override
    final Bitmap getBitmap() {
        // Returns null when no view exists yet or its texture is not yet available.
        if (textureView == null || !textureView.isAvailable()) {
            return null;
        }

        return textureView.getBitmap();
    }

    @Override
    final void restoreSurfaceTexture() {
        // Reattaches the texture kept alive after destruction only when it differs from the view's
        // current texture, then resets both the pending texture and the provided flag.
        if (surfaceProvided && pendingTexture != null) {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            SurfaceTexture surfaceTexture2 = pendingTexture;
            if (surfaceTexture != surfaceTexture2) {
                textureView.setSurfaceTexture(surfaceTexture2);
                pendingTexture = null;
                surfaceProvided = false;
            }
        }
    }
}
