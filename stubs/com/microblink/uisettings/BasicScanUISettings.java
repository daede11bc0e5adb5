// Stands in for the scanning SDK's BasicScanUISettings: scan activity options around the recognizers the activity runs.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.basic.BasicOverlaySettings;

public abstract class BasicScanUISettings extends UISettings {

    private final RecognizerBundle recognizerBundle;

    protected BasicScanUISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    protected BasicScanUISettings(Intent intent) {
        super(intent);
        recognizerBundle = new RecognizerBundle();
        recognizerBundle.loadFromIntent(intent);
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    protected abstract BasicOverlaySettings.Builder createOverlaySettingsBuilder();
}
