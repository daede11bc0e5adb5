/*
 * Resources wrapper that holds its Context only weakly, so the context can still be
 * garbage-collected.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class ContextResources extends DrawableResources {
    private final WeakReference<Context> contextRef;

    public static boolean shouldBypassTint() {
        return false;
    }

    public ContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(context);
    }

    @Override // o.DrawableResources
    public final Drawable getDrawable(int i) {
        // While the context is alive, drawables load through ResourceManager; once it has been
        // collected, they fall back to getWrappedDrawable.
        Context context = this.contextRef.get();
        if (context != null) {
            return ResourceManager.get().loadDrawable(context, this, i);
        }
        return getWrappedDrawable(i);
    }
}
