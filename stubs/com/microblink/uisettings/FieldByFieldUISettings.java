// Stands in for the scanning SDK's FieldByFieldUISettings: options of the field-by-field scan activity, read from its Intent.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;

public class FieldByFieldUISettings extends UISettings {

    private final RecognizerBundle recognizers;

    public FieldByFieldUISettings(Intent intent) {
        super(intent);
        recognizers = new RecognizerBundle();
        recognizers.loadFromIntent(intent);
    }

    public RecognizerBundle getFieldByFieldBundle() {
        return recognizers;
    }

    @Override
    public Class<?> getTargetActivity() {
        return com.microblink.activity.FieldByFieldScanActivity.class;
    }
}
