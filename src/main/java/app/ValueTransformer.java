package app;

import o.ChartViewport;
import o.PooledPointD;

/** The chart's value-to-pixel transformer with the calls of the touch highlighter. */
public class ValueTransformer extends o.ValueTransformer {
    private final float[] point = new float[2];

    public ValueTransformer(ChartViewport viewport) {
        super(viewport);
    }

    /** The values at the touched pixel. */
    public void valuesForTouchPoint(float x, float y, PooledPointD out) {
        pixelsToValues(x, y, out);
    }

    /** The pixel of the values x,y; the caller recycles the point. */
    public PooledPointD pixelForValues(float x, float y) {
        this.point[0] = x;
        this.point[1] = y;
        valuesToPixels(this.point);
        return PooledPointD.obtain(this.point[0], this.point[1]);
    }
}
