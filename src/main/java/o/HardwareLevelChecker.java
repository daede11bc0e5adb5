/*
 * Reports whether a camera's characteristics wrapper gives the legacy supported-hardware level.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

public class HardwareLevelChecker implements DeviceQuirk {
    // Hardware level 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    static boolean isLegacyHardware(CharacteristicsWrapper characteristicsCreator) {
        Integer num = (Integer) characteristicsCreator.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing level (null) counts as not legacy.
        return num != null && num.intValue() == 2;
    }
}
