// Stands in for the scanning SDK's ControlsLayoutConfig: which controls the scan overlay lays out.
package com.microblink.fragment.overlay.components.settings;

public final class ControlsLayoutConfig {

    private final boolean withStatus;

    private ControlsLayoutConfig(boolean withStatus) {
        this.withStatus = withStatus;
    }

    public static ControlsLayoutConfig createDefault() {
        return new ControlsLayoutConfig(false);
    }

    public static ControlsLayoutConfig createDefaultWithStatus() {
        return new ControlsLayoutConfig(true);
    }
}
