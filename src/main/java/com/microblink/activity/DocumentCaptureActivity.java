/*
 * Configures the base scan screen for document capture, building settings from the launching
 * intent and writing the document capture recognizer's transferable back into an intent.
 */
package com.microblink.activity;

import android.content.Intent;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.uisettings.DocumentCaptureUISettings;
import com.microblink.uisettings.UISettings;

public final class DocumentCaptureActivity extends BaseScanActivity {
    @Override
    protected final UISettings createUiSettings(Intent intent) {
        return new DocumentCaptureUISettings(intent);
    }

    /**
     * The cast holds only while uiSettings is a DocumentCaptureUISettings, such as the one
     * createUiSettings returns.
     */
    @Override
    protected final void saveUiSettingsToIntent(Intent intent) {
        ((DocumentCaptureUISettings) uiSettings).getDocumentCaptureRecognizerTransferable().saveToIntent(intent);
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
