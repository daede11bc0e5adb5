/*
 * Keyframe of points along a path: it copies the source keyframe's values, interpolators and frame
 * range, then builds a Path between its endpoints using the source's control points.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

public final class getSource extends Keyframe<PointF> {
    Path path;
    private final Keyframe<PointF> source;

    public getSource(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.source = keyframe;
        updatePath();
    }

    public final void updatePath() {
        boolean z = false;
        // No path is built when either end is null or both ends share coordinates, so path stays
        // null in those cases.
        if (this.endValue != null && this.startValue != null && this.startValue.equals(((PointF) this.endValue).x, ((PointF) this.endValue).y)) {
            z = true;
        }
        if (this.startValue == null || this.endValue == null || z) {
            return;
        }
        this.path = Utils.createPath(this.startValue, this.endValue, this.source.pathCp1, this.source.pathCp2);
    }
}
