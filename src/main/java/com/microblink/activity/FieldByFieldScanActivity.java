/*
 * Configures the base scan screen for field-by-field scanning, building settings from the
 * launching intent and writing the field-by-field bundle back into an intent.
 */
package com.microblink.activity;

import android.content.Intent;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.uisettings.FieldByFieldUISettings;
import com.microblink.uisettings.UISettings;

public final class FieldByFieldScanActivity extends BaseScanActivity {
    @Override
    protected final UISettings createUiSettings(Intent intent) {
        return new FieldByFieldUISettings(intent);
    }

    /**
     * The cast holds only while uiSettings is a FieldByFieldUISettings, such as the one
     * createUiSettings returns.
     */
    @Override
    protected final void saveUiSettingsToIntent(Intent intent) {
        ((FieldByFieldUISettings) uiSettings).getFieldByFieldBundle().saveToIntent(intent);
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
