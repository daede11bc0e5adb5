/*
 * Configures the Photopay scanning screen's overlay. The builder it returns sets a fixed corner
 * quad view preset, a controls layout with a status area, a Photopay status message translator,
 * and a recognition feedback handler chosen from the stored OCR result display mode. The display
 * mode is stored under a static key through the base class's parcelable store and read back with
 * animated dots as the default. OcrLineUISettings reuses the package-visible feedback factory.
 * getTargetActivity names the activity these settings launch.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Parcelable;

import com.microblink.activity.PhotopayActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.basic.BasicOverlaySettings;
import com.microblink.fragment.overlay.components.feedback.OcrCharsFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.OcrDotsFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.statusmsg.PhotopayStatusMessageTranslator;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.uisettings.options.OcrResultDisplayUIOptions;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Settings for the default {@link android.app.Activity}. These options can be used with 
 * {@link com.microblink.activity.PhotopayActivity}.
 * PhotopayUISettings derives from {@link BasicScanUISettings} and adds a few new options that are
 * exclusive to {@link android.app.Activity} with {@link com.microblink.activity.PhotopayActivity}.
 */
public class PhotopayUISettings extends BasicScanUISettings implements OcrResultDisplayUIOptions {

    public PhotopayUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * Maps a display mode to its handler. Any other value, null included, falls through to the
     * shared EMPTY handler, so no OCR feedback is drawn.
     */
    static RecognitionFeedbackHandler createFeedbackHandler(OcrResultDisplayMode resultDisplayMode) {
        if (resultDisplayMode == OcrResultDisplayMode.ANIMATED_DOTS) {
            return new OcrDotsFeedbackHandler();
        } else if (resultDisplayMode == OcrResultDisplayMode.STATIC_CHARS) {
            return new OcrCharsFeedbackHandler();
        } else {
            return RecognitionFeedbackHandler.EMPTY;
        }
    }

    @Override
    public void setOcrResultDisplayMode(OcrResultDisplayMode displayMode) {
        // The settings store holds Parcelable values, so the mode is cast before it is saved.
        putParcelable(ocrResultDisplayModeKey, (Parcelable) displayMode);
    }

    OcrResultDisplayMode getOcrResultDisplayMode() {
        // Returns ANIMATED_DOTS when no mode was ever stored, so the overlay shows dots feedback
        // by default.
        return getParcelable(ocrResultDisplayModeKey, OcrResultDisplayMode.ANIMATED_DOTS);
    }

    @Override
    protected BasicOverlaySettings.Builder createOverlaySettingsBuilder() {
        return new BasicOverlaySettings.Builder(getRecognizerBundle())
                .setQuadViewPreset(QuadViewPreset.DEFAULT_CORNERS_FROM_PHOTOPAY_ACTIVITY)
                .setRecognitionFeedbackHandler(createFeedbackHandler(getOcrResultDisplayMode()))
                .setControlsLayoutConfig(ControlsLayoutConfig.createDefaultWithStatus())
                .setStatusMessageTranslator(new PhotopayStatusMessageTranslator());
    }

    @Override
    public Class<?> getTargetActivity() {
        return PhotopayActivity.class;
    }

    /**
     * The setter and the getter must use this same key to reach the stored mode.
     */
    private static final String ocrResultDisplayModeKey = UISettings.buildKey("PhotopayOverlay", "showOcrResultMode");

    public PhotopayUISettings(Intent intent) {
        super(intent);
    }
}
