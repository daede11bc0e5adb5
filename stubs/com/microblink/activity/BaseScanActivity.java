// Stands in for the scanning SDK's BaseScanActivity: a scan screen built from its UI settings around the SDK's camera
// view; the camera and the native engine behind it are the device's. An error that keeps the view from scanning (such as
// a refused licence) is shown to the user, and the screen closes with RESULT_CANCELED.
package com.microblink.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.uisettings.UISettings;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;

public abstract class BaseScanActivity extends Activity {

    protected UISettings uiSettings;
    protected ScanningOverlay overlayController;

    protected abstract UISettings createUiSettings(Intent intent);

    protected abstract void saveUiSettingsToIntent(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiSettings = createUiSettings(getIntent());
        RecognizerRunnerView recognizerRunnerView = new RecognizerRunnerView(this);
        setContentView(recognizerRunnerView);
        recognizerRunnerView.setCameraEventsListener(new CameraEvents());
        recognizerRunnerView.create();
    }

    public ScanningOverlay getScanningOverlay() {
        return overlayController;
    }

    private final class CameraEvents implements CameraEventsListener {

        @Override
        public void onError(Throwable error) {
            setResult(RESULT_CANCELED);
            new AlertDialog.Builder(BaseScanActivity.this)
                    .setMessage(error.getMessage())
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .show();
        }

        @Override
        public void onCameraPermissionDenied() {
            setResult(RESULT_CANCELED);
            finish();
        }

        @Override
        public void onCameraPreviewStarted() {
        }

        @Override
        public void onCameraPreviewStopped() {
        }

        @Override
        public void onAutofocusFailed() {
        }

        @Override
        public void onAutofocusStarted(Rect[] focusAreas) {
        }

        @Override
        public void onAutofocusStopped(Rect[] focusAreas) {
        }
    }
}
