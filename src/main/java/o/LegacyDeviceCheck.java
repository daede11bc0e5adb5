/*
 * Camera quirk with a fixed priority of 2. Its static check is true only when a hardware level of
 * 2 is reported on SDK 21, and a missing level gives false.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class LegacyDeviceCheck implements Quirk {

	public int getPriority() {
		return 2;
	}

	// hardware level 2 is LEGACY; only API 21 is affected
	static boolean isLegacyDevice(CharacteristicsWrapper characteristicsMap) {
		Number level = (Integer) characteristicsMap.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
		return level != null && level.intValue() == 2 && Build.VERSION.SDK_INT == 21;
	}

}
