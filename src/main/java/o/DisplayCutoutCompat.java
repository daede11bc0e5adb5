/*
 * Wraps a platform DisplayCutout so its four safe insets can be read on any Android version: from
 * API 28 each getter calls through Api28Impl, and below that it returns 0. Instances come only
 * from wrap, which turns null into null, so a wrapper always holds a cutout; equals, hashCode and
 * toString all defer to that cutout.
 */
package o;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    private final DisplayCutout displayCutout;

    private DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    public final int getSafeInsetTop() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getTop(this.displayCutout);
        }
        return 0;
    }

    public final int getSafeInsetBottom() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getBottom(this.displayCutout);
        }
        return 0;
    }

    public final int getSafeInsetLeft() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getLeft(this.displayCutout);
        }
        return 0;
    }

    public final int getSafeInsetRight() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getRight(this.displayCutout);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Wrappers compare equal when their cutouts are equal, so two separate wrappers around one
        // cutout match.
        return java.util.Objects.equals(this.displayCutout, ((DisplayCutoutCompat) obj).displayCutout);
    }

    @Override
    public final int hashCode() {
        DisplayCutout cutout = this.displayCutout;
        if (cutout == null) {
            return 0;
        }
        return cutout.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Yields DisplayCutoutCompat{...} with the cutout's own text inside the braces.
        sb.append("DisplayCutoutCompat");
        sb.append("{");
        sb.append(this.displayCutout);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null maps to null rather than to an empty wrapper, so callers must check the result.
     */
    public static DisplayCutoutCompat wrap(DisplayCutout displayCutout) {
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    /**
     * Keeps the API 28 calls in their own class, reached only after the version check.
     */
    static class Api28Impl {
        static int getTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }

        static int getBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        static int getLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        static int getRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }
    }
}
