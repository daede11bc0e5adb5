/*
 * Turns animation progress into a point along a keyframe's path. A value callback may supply the
 * point first; otherwise the path is measured and the position at the matching distance is
 * returned.
 */
package o;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeEvaluator extends KeyframeValueAnimation {
    private PathKeyframeData lastSource;
    /**
     * One PointF is reused and returned by every path lookup, so a caller that keeps a value
     * across frames must copy it.
     */
    private final PointF point;
    private final PathMeasure pathMeasure;
    private final float[] position;

    public PathKeyframeEvaluator(final List list) {
        super(list);
        this.point = new PointF();
        this.position = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(final AnimationKeyframe keyframe, final float progress) {
        final PathKeyframeData lastSource = (PathKeyframeData)keyframe;
        final Path path = lastSource.path;
        if (path == null) {
            // A keyframe without a path yields its start value unchanged.
            return (PointF)keyframe.startValue;
        }
        if (this.valueCallback != null) {
            final PointF callbackValue = (PointF)this.valueCallback.getValueInternal((FrameInfo<PointF>)((FrameInfo)this.valueCallback.frameInfo).set(keyframe.startFrame, lastSource.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, this.getLinearProgress(), progress, this.getProgress()));
            if (callbackValue != null) {
                return callbackValue;
            }
        }
        // The path is measured again only when the keyframe changes, so the measure is not rebuilt
        // on every frame.
        if (this.lastSource != lastSource) {
            this.pathMeasure.setPath(path, false);
            this.lastSource = lastSource;
        }
        // Progress is scaled to arc length: on a path of length 200, progress 0.25 gives the point
        // 50 along it.
        this.pathMeasure.getPosTan(progress * this.pathMeasure.getLength(), this.position, (float[])null);
        this.point.set(this.position[0], this.position[1]);
        return this.point;
    }
}
