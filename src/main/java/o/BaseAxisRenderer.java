/*
 * Fills an AxisModel's entries, entryCount and decimals (and centeredEntries when labels are
 * centered) with evenly spaced label values for a value range, and holds the paints that axis
 * renderers draw with. computeAxis only passes the range on to computeAxisValues, and subclasses
 * draw from what it leaves on the axis. The arrays are reused and only grown, so they can be
 * longer than entryCount, and readers must stop at entryCount.
 */
package o;

import android.graphics.Paint;

/**
 * Base of the axis renderers: the paints, and the label values of an axis for a value range
 * (a rounded interval, about labelCount labels on its multiples).
 */
public abstract class BaseAxisRenderer {
    public ChartViewport viewport;
    protected ValueTransformer transformer;
    protected AxisModel baseAxis;
    protected Paint labelPaint;
    protected Paint gridPaint;
    protected Paint axisLinePaint;
    protected Paint limitLinePaint;

    public BaseAxisRenderer(ChartViewport viewport, ValueTransformer transformer, AxisModel axis) {
        this.viewport = viewport;
        this.transformer = transformer;
        this.baseAxis = axis;
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gridPaint = new Paint();
        this.gridPaint.setColor(-7829368);
        this.gridPaint.setStrokeWidth(1.0f);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setAlpha(90);
        this.axisLinePaint = new Paint();
        this.axisLinePaint.setColor(-16777216);
        this.axisLinePaint.setStrokeWidth(1.0f);
        this.axisLinePaint.setStyle(Paint.Style.STROKE);
        this.limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.limitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Computes the label values for the range min..max. */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
    }

    protected void computeAxisValues(float min, float max) {
        AxisModel axis = this.baseAxis;
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);
        // No labels asked for, an empty or an infinite range all leave the axis with no entries.
        if (labelCount == 0 || range <= 0.0 || Double.isInfinite(range)) {
            axis.entries = new float[0];
            axis.centeredEntries = new float[0];
            axis.entryCount = 0;
            return;
        }
        // The step is range / labelCount rounded by ChartUtils; with granularity enabled it is
        // never smaller than the granularity.
        double interval = ChartUtils.roundToNextSignificant(range / labelCount);
        if (axis.granularityEnabled && interval < axis.granularity) {
            interval = axis.granularity;
        }
        // An interval like 7 or 8 times a power of ten becomes the next power of ten.
        double magnitude = ChartUtils.roundToNextSignificant(Math.pow(10.0, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5 && Math.floor(10.0 * magnitude) != 0.0) {
            interval = Math.floor(10.0 * magnitude);
        }
        boolean centered = axis.isCenterAxisLabels();
        int count = centered ? 1 : 0;
        // Starts at the smallest multiple of the interval at or above min. For min -0.5, max 4.5
        // and interval 1, first is ceil(-0.5) = -0.0 and the loop counts 0 through 4, five
        // entries; centering would add one more step before first.
        double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
        if (centered) {
            first -= interval;
        }
        // nextUp lets the loop reach the last multiple even when the summed f lands a hair above
        // it.
        double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(max / interval) * interval);
        if (interval != 0.0 && last != first) {
            for (double f = first; f <= last; f += interval) {
                count++;
            }
        } else if (last == first && count == 0) {
            count = 1;
        }
        axis.entryCount = count;
        if (axis.entries.length < count) {
            axis.entries = new float[count];
        }
        double f = first;
        for (int i = 0; i < count; i++, f += interval) {
            // The comparison also matches -0.0, which is stored as 0 so that no label reads as
            // negative zero.
            axis.entries[i] = f == 0.0 ? 0.0f : (float) f;
        }
        // Decimals follow the step: an interval of 0.25 gives ceil(0.60) = 1 digit, and steps of 1
        // or more give none.
        axis.decimals = interval < 1.0 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        if (centered) {
            if (axis.centeredEntries.length < count) {
                axis.centeredEntries = new float[count];
            }
            for (int i = 0; i < count; i++) {
                // Each centered value sits half a step past its entry, between two neighbouring
                // entries.
                axis.centeredEntries[i] = axis.entries[i] + (float) interval / 2.0f;
            }
        }
    }
}
