// Stands in for the scanning SDK's RecognizerRunner: runs recognizers over still images (the native engine's, not rebuilt).
// The engine runs only under a licence that MicroblinkSDK.setLicenseKey accepted; this stand-in accepts none, so
// initialize() reports the refusal and the runner never becomes ready to recognize.
package com.microblink.directApi;

import android.content.Context;
import android.graphics.Bitmap;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.licence.exception.InvalidLicenceKeyException;
import com.microblink.view.recognition.ScanResultListener;

public final class RecognizerRunner {

    private static RecognizerRunner instance;

    private boolean initialized;

    private RecognizerRunner() {
    }

    public static synchronized RecognizerRunner getSingletonInstance() {
        if (instance == null) {
            instance = new RecognizerRunner();
        }
        return instance;
    }

    public void initialize(Context context, RecognizerBundle bundle, DirectApiErrorListener errorListener) {
        initialized = false;
        errorListener.onRecognizerError(new InvalidLicenceKeyException(
                "No valid licence key is set: the scanning engine does not start"));
    }

    /** Without an initialized engine (no licence) the image is not scanned: the refusal goes to the listener. */
    public void recognizeBitmap(Bitmap bitmap, Orientation orientation, ScanResultListener listener) {
        if (!initialized) {
            listener.onUnrecoverableError(new InvalidLicenceKeyException(
                    "No valid licence key is set: the scanning engine does not start"));
        }
    }

    public void terminate() {
        initialized = false;
    }
}
