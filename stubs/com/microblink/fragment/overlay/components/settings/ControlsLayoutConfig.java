// Stands in for the scanning SDK's ControlsLayoutConfig: which controls the scan overlay lays out.
package com.microblink.fragment.overlay.components.settings;

public final class ControlsLayoutConfig {

    private ControlsLayoutConfig() {
    }

    public static ControlsLayoutConfig createDefault() {
        return new ControlsLayoutConfig();
    }

    public static ControlsLayoutConfig createDefaultWithStatus() {
        return new ControlsLayoutConfig();
    }
}
