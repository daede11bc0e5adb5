package app;

/**
 * A chart axis with its value range, as the app's axis styles extend it: the engine's axis
 * settings and labels (o.AxisModel) plus the range the axis spans, set from the data unless a
 * bound was fixed.
 */
public abstract class ChartAxis extends o.AxisModel {
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    public boolean customMinimum;
    public boolean customMaximum;
    /** Distance of the labels from the axis line. */
    public float labelOffset;

    /** Sets axisMinimum, axisMaximum and axisRange for data spanning dataMin to dataMax. */
    public abstract void computeRange(float dataMin, float dataMax);
}
