/*
 * Configures the base scan screen for OCR line scanning: settings come from the launching intent,
 * and results go out as two bundles written into one intent.
 */
package com.microblink.activity;

import android.content.Intent;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.basic.BasicOverlayController;
import com.microblink.uisettings.OcrLineUISettings;
import com.microblink.uisettings.UISettings;

public final class OcrLineScanActivity extends BaseScanActivity {
    @Override
    protected final UISettings createUiSettings(Intent intent) {
        return new OcrLineUISettings(intent);
    }

    /**
     * Writes the overlay's high-resolution images bundle first, then the recognizer bundle; the
     * casts require overlayController to be a BasicOverlayController and uiSettings an
     * OcrLineUISettings.
     */
    @Override
    protected final void saveUiSettingsToIntent(Intent intent) {
        ((BasicOverlayController) overlayController).getHighResImagesBundle().saveToIntent(intent);
        ((OcrLineUISettings) uiSettings).getRecognizerBundle().saveToIntent(intent);
    }

    @Override
    public final ScanningOverlay getScanningOverlay() {
        return super.getScanningOverlay();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
