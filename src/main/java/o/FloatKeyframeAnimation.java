/*
 * Computes Float values between keyframes. For a keyframe and a progress, a value callback is
 * asked first if one is set, with FrameInfo filled from the keyframe's frames and values and the
 * animation's start and end progress. A null answer, or no callback, falls back to linear
 * interpolation between the start and end values. Those values are unboxed once and cached on the
 * keyframe. getInterpolatedValue runs this for the current keyframe at the interpolated progress,
 * and valueAt runs it for any given keyframe.
 */
package o;

import java.util.List;

public final class FloatKeyframeAnimation extends TypedKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> list) {
        super(list);
    }

    private float getFloatValue(Keyframe<Float> keyframe, float f) {
        // Both ends are required even when a callback would supply the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (this.valueCallback != null) {
            ValueCallback<Float> scope = this.valueCallback;
            float f2 = keyframe.startFrame;
            float floatValue = keyframe.endFrame.floatValue();
            Object obj = keyframe.startValue;
            Object obj2 = keyframe.endValue;
            float startProgress = getStartProgress();
            float endProgress = getEndProgress();
            Float callbackValue = (Float) scope.getValue((FrameInfo<Float>) ((FrameInfo) scope.frameInfo).set(f2, floatValue, obj, obj2, f, startProgress, endProgress));
            if (callbackValue != null) {
                return callbackValue.floatValue();
            }
        }
        // -3987645.8f marks a value that has not been cached yet.
        if (keyframe.startValueFloat == -3987645.8f) {
            keyframe.startValueFloat = keyframe.startValue.floatValue();
        }
        float f3 = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3987645.8f) {
            keyframe.endValueFloat = keyframe.endValue.floatValue();
        }
        return MathUtils.lerp(f3, keyframe.endValueFloat, f);
    }

    public final float getInterpolatedValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    @Override // o.TypedKeyframeAnimation
    final Object valueAt(Keyframe<Float> keyframe, float f) {
        return getFloatValue(keyframe, f);
    }
}
