/*
 * Animatable scale value built from ScalePair keyframes. The package constructor defaults to a
 * scale of (1.0, 1.0), and createAnimation wraps the stored keyframes in a ScaleKeyframeAnimator.
 */
package o;

import java.util.List;

public final class FloatValues extends AnimatableValueBase<ScalePair, ScalePair> {
    FloatValues() {
        this(new ScalePair(1.0f, 1.0f));
    }

    private FloatValues(ScalePair scalePair) {
        super(scalePair);
    }

    public FloatValues(List<AnimationKeyframe<ScalePair>> list) {
        super(list);
    }

    @Override
    public final KeyframeAnimationBase<ScalePair, ScalePair> createAnimation() {
        return new ScaleKeyframeAnimator(this.keyframes);
    }
}
