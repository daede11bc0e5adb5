// Stands in for the scanning SDK's CameraEventsListener: what a camera scan view reports to its owner (camera state, focus, errors).
package com.microblink.view;

import android.graphics.Rect;

public interface CameraEventsListener {

    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onError(Throwable error);

    void onCameraPermissionDenied();

    void onAutofocusFailed();

    void onAutofocusStarted(Rect[] focusAreas);

    void onAutofocusStopped(Rect[] focusAreas);
}
