// Stands in for the scanning SDK's DocumentCaptureUISettings: options of the document capture activity, read from its Intent.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;

public class DocumentCaptureUISettings extends UISettings {

    private final RecognizerBundle recognizers;

    public DocumentCaptureUISettings(Intent intent) {
        super(intent);
        recognizers = new RecognizerBundle();
        recognizers.loadFromIntent(intent);
    }

    public RecognizerBundle getDocumentCaptureRecognizerTransferable() {
        return recognizers;
    }

    @Override
    public Class<?> getTargetActivity() {
        return com.microblink.activity.DocumentCaptureActivity.class;
    }
}
