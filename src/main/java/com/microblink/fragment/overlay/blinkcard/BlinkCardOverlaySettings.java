/*
 * Holds the overlay's scan configuration: camera settings, recognizer bundle, image listeners,
 * sound and splash resource ids, OCR display mode, and flags for manual entry and the edit screen.
 * Callers get an instance only through the nested Builder, whose build() passes every builder
 * field to the private constructor. The constructor also checks that when the edit screen or the
 * manual-entry button is enabled, the recognizer bundle holds a BlinkCardRecognizer, either
 * directly or as the slave of a SuccessFrameGrabberRecognizer. If none is found, build() throws
 * IllegalArgumentException. All fields are final, and most getters are package-private.
 */
package com.microblink.fragment.overlay.blinkcard;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkcard.BlinkCardRecognizer;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.OcrResultDisplayMode;

public class BlinkCardOverlaySettings {

    private final OverlayCameraSettings cameraSettings;
    private final RecognizerBundle recognizerBundle;
    private final DebugImageListener debugImageListener;
    private final CurrentImageListener currentImageListener;
    /**
     * Set from the builder, where it defaults to false.
     */
    private final boolean highResSuccessFrameCaptureEnabled;
    private final int beepResourceId;
    private final int splashResourceId;
    private final OcrResultDisplayMode ocrResultDisplayMode;
    private final boolean shouldShowManualEntryButton;
    private final boolean isEditScreenEnabled;

    boolean isHighResSuccessFrameCaptureEnabled() {
        return highResSuccessFrameCaptureEnabled;
    }

    OverlayCameraSettings getCameraSettings() {
        return cameraSettings;
    }

    OcrResultDisplayMode getOcrResultDisplayMode() {
        return ocrResultDisplayMode;
    }

    CurrentImageListener getCurrentImageListener() {
        return currentImageListener;
    }

    public boolean isEditScreenEnabled() {
        return isEditScreenEnabled;
    }

    RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    DebugImageListener getDebugImageListener() {
        return debugImageListener;
    }

    int getSplashResourceId() {
        return splashResourceId;
    }

    int getBeepResourceId() {
        return beepResourceId;
    }

    public boolean shouldShowManualEntryButton() {
        return shouldShowManualEntryButton;
    }

    /**
     * Argument order differs from field declaration order (splash id first), so build() must pass
     * values in this exact sequence; swapping the two int ids would compile silently.
     */
    private BlinkCardOverlaySettings(int splashResourceId, OverlayCameraSettings cameraSettings, RecognizerBundle recognizerBundle,
                                     DebugImageListener debugImageListener, CurrentImageListener currentImageListener, boolean highResSuccessFrameCaptureEnabled,
                                     int beepResourceId, OcrResultDisplayMode ocrResultDisplayMode,
                                     boolean shouldShowManualEntryButton, boolean isEditScreenEnabled) {
        this.cameraSettings = cameraSettings;
        this.recognizerBundle = recognizerBundle;
        this.debugImageListener = debugImageListener;
        this.currentImageListener = currentImageListener;
        this.highResSuccessFrameCaptureEnabled = highResSuccessFrameCaptureEnabled;
        this.beepResourceId = beepResourceId;
        this.splashResourceId = splashResourceId;
        this.ocrResultDisplayMode = ocrResultDisplayMode;
        this.shouldShowManualEntryButton = shouldShowManualEntryButton;
        this.isEditScreenEnabled = isEditScreenEnabled;

        // The recognizer check runs only when at least one of the two flags is set; with both
        // false, any bundle contents are accepted.
        if (isEditScreenEnabled || shouldShowManualEntryButton) {
            BlinkCardRecognizer blinkCardRecognizer = null;
            // Every recognizer is scanned and a later match overwrites an earlier one. Only
            // whether any match exists matters, so duplicates make no difference. A bundle with no
            // recognizers leaves the variable null and leads to the exception when a flag is set.
            for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
                if (recognizer instanceof BlinkCardRecognizer) {
                    blinkCardRecognizer = (BlinkCardRecognizer) recognizer;
                }
                // A frame-grabber wrapper is looked inside, so a card recognizer wrapped as its
                // slave also satisfies the check, e.g. a bundle holding only a
                // SuccessFrameGrabberRecognizer around a BlinkCardRecognizer passes.
                if (recognizer instanceof SuccessFrameGrabberRecognizer) {
                    SuccessFrameGrabberRecognizer sfgr = (SuccessFrameGrabberRecognizer) recognizer;
                    final Recognizer slaveRecognizer = sfgr.getSlaveRecognizer();
                    if (slaveRecognizer instanceof BlinkCardRecognizer) {
                        blinkCardRecognizer = (BlinkCardRecognizer) slaveRecognizer;
                    }
                }
            }
            if (blinkCardRecognizer == null) {
                throw new IllegalArgumentException("Edit screen can only be used with BlinkCardRecognizer");
            }
        }
    }

    /**
     * Collects settings with chained setters; each build() call creates a new immutable settings
     * object and repeats the recognizer check.
     */
    public static class Builder {

        int splashResourceId;
        OverlayCameraSettings cameraSettings;
        DebugImageListener debugImageListener;
        CurrentImageListener currentImageListener;
        RecognizerBundle recognizerBundle;
        boolean highResSuccessFrameCaptureEnabled;
        int beepResourceId;
        OcrResultDisplayMode ocrResultDisplayMode;
        private boolean shouldShowManualEntryButton;
        private boolean isEditScreenEnabled;

        /**
         * The bundle is the only required input. Camera settings get a freshly built default, OCR
         * display uses ANIMATED_DOTS, and both flags and high-res capture start false. The
         * resource ids stay 0 and the listeners stay null unless set.
         */
        public Builder(RecognizerBundle recognizerBundle) {
            this.recognizerBundle = recognizerBundle;
            this.cameraSettings = new OverlayCameraSettings.Builder().build();
            this.highResSuccessFrameCaptureEnabled = false;
            this.ocrResultDisplayMode = OcrResultDisplayMode.ANIMATED_DOTS;
            this.shouldShowManualEntryButton = false;
            this.isEditScreenEnabled = false;
        }

        /**
         * Throws IllegalArgumentException from the constructor when the manual-entry or
         * edit-screen flag is on and the bundle holds no card recognizer.
         */
        public BlinkCardOverlaySettings build() {
            return new BlinkCardOverlaySettings(splashResourceId, cameraSettings, recognizerBundle, debugImageListener, currentImageListener, highResSuccessFrameCaptureEnabled, beepResourceId, ocrResultDisplayMode, shouldShowManualEntryButton, isEditScreenEnabled);
        }

        public Builder isHighResSuccessFrameCaptureEnabled(boolean isHighResSuccessFrameCaptureEnabled) {
            this.highResSuccessFrameCaptureEnabled = isHighResSuccessFrameCaptureEnabled;
            return this;
        }

        public Builder setBeepResourceId(int beepResourceId) {
            this.beepResourceId = beepResourceId;
            return this;
        }

        public Builder setCameraSettings(OverlayCameraSettings cameraSettings) {
            this.cameraSettings = cameraSettings;
            return this;
        }

        public Builder setCurrentImageListener(CurrentImageListener currentImageListener) {
            this.currentImageListener = currentImageListener;
            return this;
        }

        public Builder setDebugImageListener(DebugImageListener debugImageListener) {
            this.debugImageListener = debugImageListener;
            return this;
        }

        /**
         * Enabling this makes build() require a card recognizer in the bundle.
         */
        public Builder setIsEditScreenEnabled(boolean isEditScreenEnabled) {
            this.isEditScreenEnabled = isEditScreenEnabled;
            return this;
        }

        public Builder setOcrResultDisplayMode(OcrResultDisplayMode ocrResultDisplayMode) {
            this.ocrResultDisplayMode = ocrResultDisplayMode;
            return this;
        }

        /**
         * Enabling this also makes build() require a card recognizer in the bundle, the same as
         * the edit screen flag.
         */
        public Builder setShouldShowManualEntryButton(boolean shouldShowManualEntryButton) {
            this.shouldShowManualEntryButton = shouldShowManualEntryButton;
            return this;
        }

        public Builder setSplashResourceId(int splashResourceId) {
            this.splashResourceId = splashResourceId;
            return this;
        }
    }
}
