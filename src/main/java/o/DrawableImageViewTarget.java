/*
 * Glide view target that puts load placeholders into an ImageView and hands loaded resources to a
 * subclass through onResourceSet. It keeps the current resource when that resource is Animatable.
 * It starts the animation when the resource arrives and on onStart, and stops it on onStop and
 * when the load is cleared, so the animation follows the owning lifecycle.
 */
package o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class DrawableImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    private Animatable animatable;

    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    protected abstract void onResourceSet(Z resource);

    /**
     * Calls onResourceSet first, then keeps and starts the resource only if it is Animatable; any
     * other value, null included, drops the stored reference.
     */
    private void setResource(Z resource) {
        onResourceSet(resource);
        if (resource instanceof Animatable) {
            this.animatable = (Animatable) resource;
            this.animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        // Clears the subclass's resource before the placeholder drawable goes onto the view.
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Stops the running animation before setResource(null) discards the only reference to it.
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
        setResource(null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public final void onStart() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
    }
}
