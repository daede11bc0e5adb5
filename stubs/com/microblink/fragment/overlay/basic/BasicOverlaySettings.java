// Stands in for the scanning SDK's BasicOverlaySettings: how the basic scan overlay looks and reports progress.
package com.microblink.fragment.overlay.basic;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.fragment.overlay.components.statusmsg.PhotopayStatusMessageTranslator;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

public final class BasicOverlaySettings {

    private BasicOverlaySettings() {
    }

    /**
     * Unlike the SDK's builder, which keeps each value, this stub ignores the bundle and every
     * setter's argument.
     */
    public static final class Builder {

        public Builder(RecognizerBundle recognizerBundle) {
        }

        public Builder setQuadViewPreset(QuadViewPreset quadViewPreset) {
            return this;
        }

        public Builder setRecognitionFeedbackHandler(RecognitionFeedbackHandler recognitionFeedbackHandler) {
            return this;
        }

        public Builder setControlsLayoutConfig(ControlsLayoutConfig controlsLayoutConfig) {
            return this;
        }

        public Builder setStatusMessageTranslator(PhotopayStatusMessageTranslator statusMessageTranslator) {
            return this;
        }
    }
}
