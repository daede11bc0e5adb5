// Stands in for the scanning SDK's OverlayCameraSettings: camera options of a scan overlay (the camera is the device's).
package com.microblink.fragment.overlay.components.settings;

import com.microblink.view.recognition.RecognizerRunnerView;

public final class OverlayCameraSettings {

    private final boolean forceLegacyApi;

    private OverlayCameraSettings(boolean forceLegacyApi) {
        this.forceLegacyApi = forceLegacyApi;
    }

    public void apply(RecognizerRunnerView view) {
        view.setForceUseLegacyCamera(forceLegacyApi);
    }

    public static final class Builder {

        private boolean forceLegacyApi;

        public Builder() {
        }

        public Builder setForceLegacyApi(boolean forceLegacyApi) {
            this.forceLegacyApi = forceLegacyApi;
            return this;
        }

        public OverlayCameraSettings build() {
            return new OverlayCameraSettings(forceLegacyApi);
        }
    }
}
