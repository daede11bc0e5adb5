package o;

import android.hardware.camera2.CameraCharacteristics;

final class CapabilityChecker {
    // Returns whether the camera lists the given value among its available capabilities.
    public static boolean hasCapability(CharacteristicsWrapper accessor, int i) {
        // A null capability array is treated as having no capabilities, so the method returns
        // false instead of throwing.
        int[] iArr = accessor.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (iArr != null) {
            for (int i2 : iArr) {
                if (i2 == i) {
                    return true;
                }
            }
        }
        return false;
    }
}
