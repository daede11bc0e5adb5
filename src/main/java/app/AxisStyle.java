/*
 * Holds the settings of a left or right chart axis and turns data into axis bounds and label
 * space. Both constructors set the same defaults and differ only in the chosen side. computeRange
 * widens the data extremes by percentage padding unless a custom minimum or maximum is set, then
 * stores the span in axisRange. getMaxWidth and getMinWidth size the longest label with the given
 * Paint after setting its text size, so they change that Paint's text size as a side effect.
 */
package app;

import o.ChartUtils;

import android.graphics.Paint;

public final class AxisStyle extends ChartAxis {

    public Side side;

    public enum Side {
        LEFT,
        RIGHT;

        private Side() {
        }
    }

    public boolean showLine;
    public boolean showLabels;
    public boolean reversed;
    public boolean autoScale;
    public int gridColor;
    public float lineWidth;
    private float maxPaddingPercent;
    private float minPaddingPercent;
    public LabelPosition labelPosition;
    private float labelPadding;
    /**
     * Given in dp; getMaxWidth converts it to pixels only when it is positive and finite, and the
     * infinite default leaves label width unbounded.
     */
    private float maxRange;

    public AxisStyle() {
        this.showLine = true;
        this.showLabels = true;
        this.reversed = false;
        this.autoScale = false;
        this.gridColor = -7829368;
        this.lineWidth = 1f;
        this.maxPaddingPercent = 10f;
        this.minPaddingPercent = 10f;
        this.labelPosition = LabelPosition.OUTSIDE_CHART;
        this.labelPadding = 0f;
        this.maxRange = Float.POSITIVE_INFINITY;
        this.side = Side.LEFT;
        this.labelOffset = 0f;
    }

    public AxisStyle(Side side) {
        this.showLine = true;
        this.showLabels = true;
        this.reversed = false;
        this.autoScale = false;
        this.gridColor = -7829368;
        this.lineWidth = 1f;
        this.maxPaddingPercent = 10f;
        this.minPaddingPercent = 10f;
        this.labelPosition = LabelPosition.OUTSIDE_CHART;
        this.labelPadding = 0f;
        this.maxRange = Float.POSITIVE_INFINITY;
        this.side = side;
        this.labelOffset = 0f;
    }

    /**
     * Width is the longest label's text width plus the x offset on both sides, capped by maxRange
     * and floored at 0. For example, 50 px of text with offset 5 gives 60, and a maxRange of 0 or
     * less means no cap, so 60 stands.
     */
    public final float getMaxWidth(Paint paint) {
        paint.setTextSize(this.textSize);
        float usedWidth = ChartUtils.calcTextWidth(paint, getLongestLabel()) + (this.getXOffset() * 2f);
        float maxRange = this.maxRange;
        if ((maxRange > 0f) && (maxRange != Float.POSITIVE_INFINITY)) {
            maxRange = ChartUtils.dpToPx(maxRange);
        }
        return Math.max(0f, Math.min(usedWidth, ((maxRange > 0.0) ? maxRange : usedWidth)));
    }

    /**
     * Height of the longest label's text plus the y offset on both sides.
     */
    public final float getMinWidth(Paint paint) {
        paint.setTextSize(this.textSize);
        return (ChartUtils.calcTextHeight(paint, getLongestLabel())) + (this.getYOffset() * 2f);
    }

    /**
     * range is taken before the zero-range widening, so equal extremes get no percentage padding.
     * For example, min 5 and max 5 give an axis of 4 to 6, while 0 to 100 with 10% padding gives
     * -10 to 110 and an axisRange of 120.
     */
    @Override
    public final void computeRange(float dataMin, float dataMax) {
        if(this.customMinimum == true) {
            dataMin = this.axisMinimum;
        }

        if(this.customMaximum == true) {
            dataMax = this.axisMaximum;
        }

        float range = Math.abs(dataMax - dataMin);
        if(range == 0f) {
            dataMax = dataMax + 1f;
            dataMin -= 1f;
        }

        if(this.customMinimum == false) {
            this.axisMinimum = dataMin - (range / 100f * (this.minPaddingPercent));
        }

        if(this.customMaximum == false) {
            this.axisMaximum = dataMax + (range / 100f * (this.maxPaddingPercent));
        }

        this.axisRange = Math.abs(this.axisMaximum - this.axisMinimum);
    }


    public enum LabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }
}
