// Stands in for the scanning SDK's DpiOptionsUtils: the allowed range of image dpi settings.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public final class DpiOptionsUtils {

    public static final int MIN_DPI = 100;
    public static final int MAX_DPI = 400;

    private DpiOptionsUtils() {
    }

    public static void checkDpiRange(int dpi) {
        if (dpi < MIN_DPI || dpi > MAX_DPI) {
            throw new IllegalArgumentException("DPI must be between " + MIN_DPI + " and " + MAX_DPI);
        }
    }
}
