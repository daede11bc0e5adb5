// Stands in for the scanning SDK's OverlayCameraSettings: camera options of a scan overlay (the camera is the device's).
package com.microblink.fragment.overlay.components.settings;

public final class OverlayCameraSettings {

    private OverlayCameraSettings() {
    }

    public static final class Builder {

        public Builder() {
        }

        public OverlayCameraSettings build() {
            return new OverlayCameraSettings();
        }
    }
}
