/*
 * Interpolates PointF values between keyframes. A value callback may supply the point; otherwise
 * start and end are blended per axis. value uses one progress for both axes, while valueForAxes
 * lets x and y advance separately. The single result PointF is reused on every call, so callers
 * keeping it must copy it first.
 */
package o;

import android.graphics.PointF;

import java.util.List;

public final class DupDetector extends KeyframeValueAnimation {
    private final PointF result = new PointF();

    @Override
    protected final Object valueForAxes(AnimationKeyframe keyframe, float progress, float xProgress, float yProgress) {
        return pointValue(keyframe, progress, xProgress, yProgress);
    }

    public DupDetector(List list) {
        super(list);
    }

    private PointF pointValue(AnimationKeyframe<PointF> keyframe, float progress, float xProgress, float yProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = keyframe.startValue;
        PointF endPoint = keyframe.endValue;
        // The callback receives the frame bounds, both points and three progress values; a null
        // answer falls back to the blend.
        if (valueCallback != null) {
            KeyframeValueCallback<PointF> callback = valueCallback;
            float startFrame = keyframe.startFrame;
            float endFrame = keyframe.endFrame.floatValue();
            float linearProgress = linearProgress();
            float interpolatedProgress = interpolatedProgress();
            PointF callbackPoint = callback.resolve(callback.frameInfo.set(startFrame, endFrame, startPoint, endPoint, progress, linearProgress, interpolatedProgress));
            if (callbackPoint != null) {
                return callbackPoint;
            }
        }
        // Example: start (0,0), end (10,20), xProgress 0.5 and yProgress 0.25 give (5,5).
        this.result.set(startPoint.x + (xProgress * (endPoint.x - startPoint.x)), startPoint.y + (yProgress * (endPoint.y - startPoint.y)));
        return this.result;
    }

    @Override
    public final Object value(AnimationKeyframe keyframe, float progress) {
        return pointValue(keyframe, progress, progress, progress);
    }
}
