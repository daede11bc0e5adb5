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

    /** Whether the axis's labels, its zero line are drawn; whether its values run downwards. */
    public boolean drawLabels = true;
    public boolean drawZeroLine = false;
    public boolean inverted = false;

    /** Fixes the lower bound of the range. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    /** Fixes the upper bound of the range. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    /** The lower bound follows the data again. */
    public void resetMinimum() {
        customMinimum = false;
    }

    /** The upper bound follows the data again. */
    public void resetMaximum() {
        customMaximum = false;
    }

    /** Sets axisMinimum, axisMaximum and axisRange for data spanning dataMin to dataMax. */
    public abstract void computeRange(float dataMin, float dataMax);
}
