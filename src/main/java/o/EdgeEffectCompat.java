/*
 * Wraps EdgeEffect calls so callers work across API levels. From API 31 it uses the attribute
 * constructor, onPullDistance and getDistance, each guarded so that a thrown error falls back to
 * the older call. Below 31 the distance is reported as 0, and pulls go through the two-argument
 * onPull from API 21.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static EdgeEffect create(final Context context, final AttributeSet set) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.create(context, set);
        }
        return new EdgeEffect(context);
    }

    public static float getDistance(final EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static void onPull(final EdgeEffect edgeEffect, final float n, final float n2) {
        if (Build.VERSION.SDK_INT >= 21) {
            Api21Impl.onPull(edgeEffect, n, n2);
            return;
        }
        // The one-argument pull takes no touch position, so the second value is dropped.
        edgeEffect.onPull(n);
    }

    public static float onPullDistance(final EdgeEffect edgeEffect, final float n, final float n2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.onPullDistance(edgeEffect, n, n2);
        }
        // Without onPullDistance the whole delta is applied and reported as consumed; a pull of
        // 0.2 returns 0.2.
        onPull(edgeEffect, n, n2);
        return n;
    }

    static class Api21Impl {
        static void onPull(final EdgeEffect edgeEffect, final float n, final float n2) {
            edgeEffect.onPull(n, n2);
        }
    }

    static class Api31Impl {
        public static EdgeEffect create(final Context context, final AttributeSet set) {
            try {
                return new EdgeEffect(context, set);
            }
            catch (Throwable t) {
                // Falls back to the context-only constructor, so the attributes are dropped.
                return new EdgeEffect(context);
            }
        }

        public static float onPullDistance(final EdgeEffect edgeEffect, final float n, final float n2) {
            try {
                return edgeEffect.onPullDistance(n, n2);
            }
            catch (Throwable t) {
                // On failure the pull is still applied but 0 is returned, unlike the pre-31 path,
                // which returns the delta.
                edgeEffect.onPull(n, n2);
                return 0.0f;
            }
        }

        public static float getDistance(final EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            }
            catch (Throwable t) {
                return 0.0f;
            }
        }
    }
}
