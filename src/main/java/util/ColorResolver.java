package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a colour resource against the given context's theme.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int getColor(Context context, int colorResId) {
        return resolveColor(context, colorResId);
    }
}
