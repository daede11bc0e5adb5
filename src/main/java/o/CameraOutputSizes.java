/*
 * Reads a camera's stream configuration map through a CameraCharacteristicsReader and keeps its
 * supported output sizes as a list. When the map or its size array is missing, the result is an
 * empty list rather than null.
 */
package o;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 相机输出Size提供者
 * <p>
 * 针对不同版本，从{@link android.hardware.camera2}的流配置中获取相机输出尺寸
 */
public class CameraOutputSizes implements SizeProvider {

    public final List<Size> sizes;

    /**
     * True only when the hardware level is present and equals LEGACY; a null level counts as not
     * legacy.
     */
    @SuppressWarnings("ConstantConditions")
    static boolean isLegacyHardwareLevel(CameraCharacteristicsReader reader) {
        final Integer level = reader.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    @SuppressWarnings("WeakerAccess")
    public CameraOutputSizes(CameraCharacteristicsReader reader) {
        final StreamConfigurationMap map = reader.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        final Size[] outputSizes;
        // Below API 23, sizes are queried for the SurfaceTexture class; from API 23 on, they are
        // queried for the PRIVATE image format.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            outputSizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        } else {
            outputSizes = map != null
                    ? map.getOutputSizes(ImageFormat.PRIVATE)
                    : null;
        }
        // The array is cloned before wrapping, so the fixed-size list shares no storage with the
        // array the map returned.
        sizes = outputSizes != null ? Arrays.asList(outputSizes.clone()) : Collections.emptyList();
    }
}
