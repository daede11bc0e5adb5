/*
 * Supplies camera zoom through the zoom ratio control: the minimum and maximum come from the
 * camera's reported zoom ratio range, and every request built through addRequestOption carries the
 * current zoomRatio. resetZoom sets the ratio back to 1.0, and capture results are ignored.
 */
package app;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

final class ZoomRatioHandler implements ZoomSupport.ZoomHandler {
    private FutureAdapter.Completer<Void> callback;
    private final CameraProperties characteristics;
    private float lastZoomRatio = 1.0f;
    private final Range<Float> zoomRange;
    private float zoomRatio = 1.0f;

    ZoomRatioHandler(CameraProperties cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
        // The range is read once here; getMinZoom and getMaxZoom only unbox its stored bounds.
        this.zoomRange = cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public final float getMinZoom() {
        return this.zoomRange.getLower().floatValue();
    }

    @Override
    public final float getMaxZoom() {
        return this.zoomRange.getUpper().floatValue();
    }

    @Override
    public final void addRequestOption(RequestOptions.Builder builder) {
        CaptureRequest.Key<Float> key = CaptureRequest.CONTROL_ZOOM_RATIO;
        Float ratio = this.zoomRatio;
        // The camera2 key is wrapped as an option so the builder's option set can hold it
        // alongside other request options.
        OptionConfig.Option option = RequestOptions.keyFor(key);
        builder.options.insert(option, ratio);
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final void resetZoom() {
        // 1.0 means no zoom; it takes effect on the next request built through addRequestOption.
        this.zoomRatio = 1.0f;
    }
}
