/*
 * Holds a chart limit line's value, label and drawing settings in public fields; only the y
 * offset, set once from ChartUtils.dpToPx(5.0f), is read-only.
 */
package o;

import android.graphics.DashPathEffect;

/** A limit line across the chart at one axis value. */
public class ThresholdLine {
    public boolean enabled = true;
    public float limit;
    public String label;
    public float lineWidth = 2.0f;
    public int lineColor = 0xFFED5B5B;
    public DashPathEffect dashEffect;
    private float yOffset = ChartUtils.dpToPx(5.0f);

    public ThresholdLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getYOffset() {
        return this.yOffset;
    }
}
