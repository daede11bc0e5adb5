/*
 * Wraps a context in a theme overlay read from view attributes, then reapplies the view's own
 * theme on top. wrap looks up the overlay, and obtainThemeId finds the theme to reapply.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.microblink.library.R;

public final class ThemeOverlayWrapper {
    private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] OVERLAY_ATTRS = {2130969342};

    private static int obtainThemeId(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeId = attributes.getResourceId(0, 0);
        int themeAttrs = attributes.getResourceId(1, 0);
        attributes.recycle();
        // The first attribute wins; the second is used only when the first is unset, and 0 means
        // neither is set.
        return themeId == 0 ? themeAttrs : themeId;
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        boolean isMaterialTheme = false;
        int materialThemeOverlayId = attributes.getResourceId(0, 0);
        attributes.recycle();
        // The context already carries this overlay, so it is not wrapped again.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId) {
            isMaterialTheme = true;
        }
        // An id of 0 means no overlay was given, so the context is returned unchanged.
        if (materialThemeOverlayId == 0 || isMaterialTheme) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, materialThemeOverlayId);
        int themeId = obtainThemeId(context, attrs);
        if (themeId != 0) {
            // Forcing the view's theme after the overlay lets its values replace the overlay's
            // wherever both set them.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
