// Stands in for the scanning SDK's BaseScanActivity: a scan screen built from its UI settings; the camera and the native engine behind it are the device's.
package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.uisettings.UISettings;

public abstract class BaseScanActivity extends Activity {

    protected UISettings uiSettings;
    protected ScanningOverlay overlayController;

    protected abstract UISettings createUiSettings(Intent intent);

    protected abstract void saveUiSettingsToIntent(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiSettings = createUiSettings(getIntent());
    }

    public ScanningOverlay getScanningOverlay() {
        return overlayController;
    }
}
