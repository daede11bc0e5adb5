package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.activity.OcrLineScanActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.basic.BasicOverlaySettings;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.statusmsg.PhotopayStatusMessageTranslator;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Settings for customizing UI in {@link com.microblink.activity.OcrLineScanActivity}.
 * OcrLineUISettings derives from {@link PhotopayUISettings} and adds a few new options that are
 * exclusive to {@link android.app.Activity} with {@link com.microblink.activity.OcrLineScanActivity}.
 */
public class OcrLineUISettings extends PhotopayUISettings {

    public OcrLineUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    @Override
    protected BasicOverlaySettings.Builder createOverlaySettingsBuilder() {
        // The preset and the controls layout are both switched on the same stored flag, so the
        // quad view leaves room for the status line exactly when the status line is shown.
        QuadViewPreset quadViewPreset = QuadViewPreset.DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY;
        // An unset flag reads as false, so info messages stay hidden unless
        // setShowInfoMessages(true) was called.
        if (getBoolean(showInfoMessagesKey, false)) {
            quadViewPreset = QuadViewPreset.DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY_WITH_INFO;
        }
        ControlsLayoutConfig controlsLayoutConfig = ControlsLayoutConfig.createDefault();
        if (getBoolean(showInfoMessagesKey, false)) {
            controlsLayoutConfig = ControlsLayoutConfig.createDefaultWithStatus();
        }
        // The feedback handler follows the same display mode rules as in PhotopayUISettings, and
        // only the preset and controls layout differ.
        return new BasicOverlaySettings.Builder(getRecognizerBundle())
                .setQuadViewPreset(quadViewPreset)
                .setRecognitionFeedbackHandler(PhotopayUISettings.createFeedbackHandler(getOcrResultDisplayMode()))
                .setControlsLayoutConfig(controlsLayoutConfig)
                .setStatusMessageTranslator(new PhotopayStatusMessageTranslator());
    }

    @Override
    public Class<?> getTargetActivity() {
        return OcrLineScanActivity.class;
    }

    /**
     * Sets whether to show info messages on screen while scanning.
     *
     * @param show
     *  <code>true</code> if info messages should be shown, <code>false</code> otherwise.
     */
    public void setShowInfoMessages(boolean show) {
        putBoolean(showInfoMessagesKey, show);
    }

    /**
     * The key is namespaced under "OcrLineScanActivity", so this flag is stored apart from the
     * keys the parent classes use.
     */
    private static final String showInfoMessagesKey = UISettings.buildKey("OcrLineScanActivity", "showInfoMessages");

    /**
     * Rebuilds the settings from an Intent, the counterpart of the recognizer bundle constructor.
     */
    public OcrLineUISettings(Intent intent) {
        super(intent);
    }
}
