// Stands in for the scanning SDK's RecognizerRunnerView: the camera view that runs the recognizers of a bundle on each
// frame. Camera and native engine are the device's; without a valid licence key the engine does not start, and create()
// reports the refusal to the view's CameraEventsListener as the SDK does.
package com.microblink.view.recognition;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.licence.exception.InvalidLicenceKeyException;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;

public class RecognizerRunnerView extends FrameLayout {

    private CameraEventsListener cameraEventsListener;
    private RecognizerBundle recognizerBundle;
    private Rectangle scanningRegion = new Rectangle(0.0f, 0.0f, 1.0f, 1.0f);
    private boolean scanningPaused;

    public RecognizerRunnerView(Context context) {
        super(context);
    }

    public RecognizerRunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialOrientation(Orientation orientation) {
    }

    public void setAspectMode(CameraAspectMode mode) {
    }

    public void setCameraEventsListener(CameraEventsListener listener) {
        cameraEventsListener = listener;
    }

    public void setScanResultListener(ScanResultListener listener) {
    }

    public void setOptimizeCameraForNearScan(boolean optimize) {
    }

    public void setForceUseLegacyCamera(boolean forceLegacy) {
    }

    public void setRecognizerBundle(RecognizerBundle bundle) {
        recognizerBundle = bundle;
    }

    /** Swaps the recognizers the engine runs over camera frames while the view runs. */
    public void reconfigureRecognizers(RecognizerBundle bundle) {
        recognizerBundle = bundle;
    }

    public void setScanningRegion(Rectangle region, boolean rotateWithOrientation) {
        scanningRegion = region;
    }

    /**
     * Creates the camera and the recognition engine. The engine runs only under a licence that
     * MicroblinkSDK.setLicenseKey accepted; this stand-in accepts none, so the refusal goes to the
     * camera events listener and no camera opens.
     */
    public void create() {
        if (cameraEventsListener == null) {
            throw new IllegalStateException("CameraEventsListener must be set before create()");
        }
        cameraEventsListener.onError(new InvalidLicenceKeyException(
                "No valid licence key is set: the scanning engine does not start"));
    }

    /** Starts the camera preview (none opens without a licence: create() reported the refusal). */
    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public boolean isScanningPaused() {
        return scanningPaused;
    }

    /** Stops handing camera frames to the recognizers until resumeScanning. */
    public void pauseScanning() {
        scanningPaused = true;
    }

    /** Hands camera frames to the recognizers again; resetState also clears what they gathered so far. */
    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    /** Turns the torch on or off; with no camera open (no licence) the torch cannot change. */
    public void setTorchState(boolean on, SuccessCallback callback) {
        callback.onOperationDone(false);
    }

    /** Releases the camera and the engine (none opened without a licence); scanning stops. */
    public void destroy() {
        scanningPaused = true;
    }
}
