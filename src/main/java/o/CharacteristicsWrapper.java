package o;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics, read by key (the quirk checks o.HardwareLevelChecker,
 * o.LegacyDeviceCheck and o.CapabilityChecker read them through it).
 */
public interface CharacteristicsWrapper {
    <T> T get(CameraCharacteristics.Key<T> key);
}
