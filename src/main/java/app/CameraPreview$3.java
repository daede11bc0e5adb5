/*
 * Builds two int tables, indexed by enum ordinal, that turn RenderMode and ScaleType constants
 * into small case numbers a switch can branch on. Both tables are filled once, in the static
 * initializer. A slot whose constant is never assigned stays 0.
 */
package app;

// Ordinal lookup tables for switches over the preview enums.
final class CameraPreview$3 {
    /**
     * Sized from values(), so every ordinal indexes in range; COMPATIBLE maps to 1 and PERFORMANCE
     * to 2.
     */
    static final int[] $SwitchMap$app$CameraPreview$RenderMode = new int[CameraPreview.RenderMode.values().length];
    static final int[] $SwitchMap$app$CameraPreview$ScaleType;

    CameraPreview$3() {}

    static {
        // Each assignment is wrapped so that a constant absent from the enum at run time throws
        // NoSuchFieldError. The error is swallowed, leaving that slot 0 instead of failing class
        // setup.
        try {
            $SwitchMap$app$CameraPreview$RenderMode[CameraPreview.RenderMode.COMPATIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$CameraPreview$RenderMode[CameraPreview.RenderMode.PERFORMANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // ScaleType case numbers: FILL_END 1, FILL_CENTER 2, FILL_START 3, FIT_END 4, FIT_CENTER
        // 5, FIT_START 6.
        $SwitchMap$app$CameraPreview$ScaleType = new int[CameraPreview.ScaleType.values().length];
        try {
            $SwitchMap$app$CameraPreview$ScaleType[CameraPreview.ScaleType.FILL_END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$CameraPreview$ScaleType[CameraPreview.ScaleType.FILL_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$CameraPreview$ScaleType[CameraPreview.ScaleType.FILL_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$CameraPreview$ScaleType[CameraPreview.ScaleType.FIT_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$CameraPreview$ScaleType[CameraPreview.ScaleType.FIT_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$CameraPreview$ScaleType[CameraPreview.ScaleType.FIT_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
