/*
 * Loads the drawables and text appearance resource ids that the scan line overlay needs. It reads
 * them all once in the constructor from the given theme, and passes
 * MB_default_scan_line_overlay_style to the base class as the default style.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

/**
 * Contains resources used by {@link ScanLineOverlayView}.
 */
class ScanLineOverlayResources extends OverlayResources {

    /**
     * The torch icons go to the torch controller, the exit icon to the back button and the glare
     * drawable to the snackbar background.
     */
    final Drawable torchOnDrawable, torchOffDrawable, exitScanDrawable, glareWarningDrawable;

    final int instructionsTextAppearance;
    final int glareWarningTextAppearance;

    ScanLineOverlayResources(Context context, int themeResourceId) {
        super(context, themeResourceId, R.style.MB_default_scan_line_overlay_style);

        torchOnDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_exitScanDrawable);
        glareWarningDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_glareWarningBackgroundDrawable);

        instructionsTextAppearance = getResourceId(R.styleable.BlinkCardScanLineOverlay_mb_instructionsTextAppearance);

        glareWarningTextAppearance = getResourceId(R.styleable.BlinkCardScanLineOverlay_mb_glareWarningTextAppearance);
    }

    @Override
    public int[] getStyleable() {
        // Every attribute index read in the constructor belongs to this styleable group.
        return R.styleable.BlinkCardScanLineOverlay;
    }
}
