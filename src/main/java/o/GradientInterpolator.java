/*
 * Interpolates gradient keyframes stop by stop, blending each position with MathHelper.lerp and
 * each color with ColorBlender. Results are written into one Gradient allocated up front.
 */
package o;

import java.util.List;

public final class GradientInterpolator extends ParserBase {
    private final Gradient result;

    public GradientInterpolator(List list) {
        super(list);
        Gradient gradient = (Gradient) ((Keyframe) list.get(0)).startValue;
        // A null first start value gives zero stops.
        int length = gradient != null ? gradient.colors.length : 0;
        // This same object is returned by every interpolate call and overwritten by the next one,
        // so an earlier result changes too.
        this.result = new Gradient(new float[length], new int[length]);
    }

    @Override // o.KeyframeAnimation
    final Object interpolate(Keyframe keyframe, float f) {
        Gradient startGradient = (Gradient) keyframe.startValue;
        Gradient endGradient = (Gradient) keyframe.endValue;
        // Stops are paired by index, so both gradients must have the same number of colors.
        if (startGradient.colors.length != endGradient.colors.length) {
            StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
            sb.append(startGradient.colors.length);
            sb.append(" vs ");
            sb.append(endGradient.colors.length);
            sb.append(")");
            throw new IllegalArgumentException(sb.toString());
        }
        for (int i = 0; i < startGradient.colors.length; i++) {
            this.result.positions[i] = MathHelper.lerp(startGradient.positions[i], endGradient.positions[i], f);
            this.result.colors[i] = ColorBlender.blend(f, startGradient.colors[i], endGradient.colors[i]);
        }
        return this.result;
    }
}
