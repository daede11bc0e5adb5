package app;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors. Uses actual gamma correction when
 * interpolating color values.
 */
public final class ArgbEvaluator implements TypeEvaluator {

    public final static ArgbEvaluator INSTANCE = new ArgbEvaluator();

    /**
     * This function returns the calculated in-between value for a color
     * interpolation. This interpolation accounts for gamma correction.
     *
     * @param fraction  The fraction from the starting to the ending values
     * @param startObject A start value. This should be an Integer.
     * @param endObject   An end value. This should be an Integer. The function
     *                    will interpolate between startObject and endObject.
     */
    @Override
    public final Object evaluate(float fraction, Object startObject, Object endObject) {
        // Un-correct a, r, g, b channels from int-encoded color
        int startColor = ((Integer)startObject).intValue();
        final float a1 = (startColor >>> 24) / 255f;
        float r1 = (startColor >> 16) & 0xff;
        float g1 = (startColor >> 8) & 0xff;
        float b1 = startColor & 0xff;
        r1 /= 255f; r1 = (float)Math.pow(r1, 2.2);
        g1 /= 255f; g1 = (float)Math.pow(g1, 2.2);
        b1 /= 255f; b1 = (float)Math.pow(b1, 2.2);

        int endColor = ((Integer)endObject).intValue();
        final float a2 = (endColor >>> 24) / 255f;
        float r2 = (endColor >> 16) & 0xff;
        float g2 = (endColor >> 8) & 0xff;
        float b2 = endColor & 0xff;
        r2 /= 255f; r2 = (float)Math.pow(r2, 2.2);
        g2 /= 255f; g2 = (float)Math.pow(g2, 2.2);
        b2 /= 255f; b2 = (float)Math.pow(b2, 2.2);

        // Interpolate un-corrected values
        final float a3 = a1 + (a2 - a1) * fraction;
        float r3 = r1 + (r2 - r1) * fraction;
        float g3 = g1 + (g2 - g1) * fraction;
        float b3 = b1 + (b2 - b1) * fraction;

        // Re-correct new channel values
        r3 = (float)Math.pow(r3, 1 / 2.2);
        g3 = (float)Math.pow(g3, 1 / 2.2);
        b3 = (float)Math.pow(b3, 1 / 2.2);

        // Merge and pack new int-encoded color
        return Math.round(a3 * 255) << 24 | Math.round(r3 * 255) << 16 |
                Math.round(g3 * 255) << 8 | Math.round(b3 * 255);
    }
}
