/*
 * Produces integer values for a keyframe animation. For a given keyframe and progress it first
 * lets the value callback supply the result, and otherwise blends the keyframe's start and end
 * values, each converted to int once and cached on the keyframe.
 */
package o;

import java.util.List;

public final class IntKeyframeAnimator extends KeyframeAnimator {
    public IntKeyframeAnimator(List list) {
        super(list);
    }

    private int getIntValue(Keyframe<Integer> keyframe, float f) {
        // Checked before the callback, so a keyframe lacking either value throws even when a
        // callback is set.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (this.valueCallback != null) {
            ValueCallback<Integer> callback = this.valueCallback;
            Integer value = (Integer) callback.getValue((FrameInfo<Integer>) ((FrameInfo) callback.frameInfo)
                    .set(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, f, getStartProgress(), getEndProgress()));
            // A callback returning null falls back to the cached-int blend below.
            if (value != null) {
                return value.intValue();
            }
        }
        // 784923401 marks a cached int value that has not been computed yet
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = keyframe.startValue.intValue();
        }
        int i = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue.intValue();
        }
        return MathUtils.lerp(i, keyframe.endValueInt, f);
    }

    public final int getIntValue() {
        return getIntValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    @Override // o.KeyframeAnimator
    final Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }
}
