package o;

import android.graphics.DashPathEffect;

/** One legend item: a form in a color, and an optional label. NaN sizes take the legend's. */
public class LegendMarker {
    public String label;
    public LegendSettings.Form form;
    public float formSize;
    public float formLineWidth;
    public DashPathEffect formLineDashEffect;
    public int formColor;

    public LegendMarker(String label, LegendSettings.Form form, float formSize, float formLineWidth, DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
