package app;

import o.ChartViewport;

/** The chart's value-to-pixel transformer with the calls of the touch highlighter. */
public class ValueTransformer extends o.ValueTransformer {
    private final float[] point = new float[2];

    public ValueTransformer(ChartViewport viewport) {
        super(viewport);
    }

    /** The values at the touched pixel. */
    public void valuesForTouchPoint(float x, float y, PooledPoint out) {
        o.PooledPointD values = o.PooledPointD.obtain(0.0d, 0.0d);
        pixelsToValues(x, y, values);
        out.x = values.x;
        out.y = values.y;
        o.PooledPointD.recycle(values);
    }

    /** The pixel of the values x,y; the caller recycles the point. */
    public PooledPoint pixelForValues(float x, float y) {
        this.point[0] = x;
        this.point[1] = y;
        valuesToPixels(this.point);
        return PooledPoint.obtain(this.point[0], this.point[1]);
    }
}
