/*
 * Interpolator that linearly blends between evenly spaced sample values, returning exactly 0 or 1
 * for input at or beyond either end.
 */
package o;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    protected LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // Example: five values give step 0.25; f 0.6 picks index 2 with weight 0.4, blending
        // values[2] and values[3]. The cap at length-2 keeps index+1 in bounds.
        int min = Math.min((int) (((float) (this.values.length - 1)) * f), this.values.length - 2);
        float stepSize = this.step;
        float weight = (f - (((float) min) * stepSize)) / stepSize;
        float[] values = this.values;
        return values[min] + (weight * (values[min + 1] - values[min]));
    }
}
