package o;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.text.DecimalFormat;

/**
 * Settings and computed label values of one chart axis. The renderer fills entries (the label
 * values), entryCount and decimals from the axis range; the rest is set by the chart's owner.
 */
public class AxisModel {
    public boolean enabled = true;
    public Typeface typeface;
    protected float textSize = ChartUtils.dpToPx(10.0f);
    public int textColor = -16777216;
    private float xOffset = ChartUtils.dpToPx(5.0f);
    private float yOffset = ChartUtils.dpToPx(5.0f);

    public int gridColor = -7829368;
    public float gridLineWidth = 1.0f;
    public DashPathEffect gridDashEffect;
    public boolean gridLinesEnabled = true;
    public int axisLineColor = -7829368;
    public float axisLineWidth = 1.0f;
    public DashPathEffect axisLineDashEffect;
    public float labelRotationAngle = 0.0f;
    public int labelWidth = 1;
    public int labelHeight = 1;

    public float[] entries = new float[0];
    public float[] centeredEntries = new float[0];
    public int entryCount;
    public int decimals;
    public int labelCount = 6;
    public float granularity = 1.0f;
    public boolean granularityEnabled = false;
    public boolean centerAxisLabels = false;
    private ValueFormatter valueFormatter;

    public boolean getDrawGridLines() {
        return this.gridLinesEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.gridLinesEnabled = enabled;
    }

    /** Whether labels stand between the entries rather than on them. */
    public boolean isCenterAxisLabels() {
        return this.centerAxisLabels;
    }

    public float getTextSize() {
        return this.textSize;
    }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        this.textSize = ChartUtils.dpToPx(Math.max(6.0f, Math.min(24.0f, size)));
    }

    public float getXOffset() {
        return this.xOffset;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    public void setXOffset(float dp) {
        this.xOffset = ChartUtils.dpToPx(dp);
    }

    public void setYOffset(float dp) {
        this.yOffset = ChartUtils.dpToPx(dp);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The set formatter, else one with as many decimals as the label interval needs. */
    public ValueFormatter getValueFormatter() {
        if (this.valueFormatter == null) {
            StringBuilder pattern = new StringBuilder("###,###,###,##0");
            for (int i = 0; i < this.decimals; i++) {
                pattern.append(i == 0 ? ".0" : "0");
            }
            final DecimalFormat format = new DecimalFormat(pattern.toString());
            return value -> format.format(value);
        }
        return this.valueFormatter;
    }

    /** The widest label text, for measuring the axis. */
    public String getLongestLabel() {
        String longest = "";
        ValueFormatter formatter = getValueFormatter();
        for (int i = 0; i < this.entryCount; i++) {
            String text = formatter.format(this.entries[i]);
            if (text != null && text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }
}
