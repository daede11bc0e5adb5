// Stands in for the scanning SDK's OverlayResources: reads an overlay's drawables and text appearances from its style.
package com.microblink.fragment.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class OverlayResources {

    private final TypedArray attributes;

    protected OverlayResources(Context context, int themeResourceId, int defaultStyleResourceId) {
        int style = themeResourceId != 0 ? themeResourceId : defaultStyleResourceId;
        attributes = context.obtainStyledAttributes(style, getStyleable());
    }

    protected Drawable getDrawable(int styleableIndex) {
        return attributes.getDrawable(styleableIndex);
    }

    protected int getResourceId(int styleableIndex) {
        return attributes.getResourceId(styleableIndex, 0);
    }

    public abstract int[] getStyleable();
}
