package app;

/** The device's API level, for the renderers' version checks. */
final class SdkInfo {
    private SdkInfo() {
    }

    static int apiLevel() {
        return o.ChartUtils.getSdkVersion();
    }
}
