package shared;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.AxisStyle;
import o.ChartUtils;

/**
 * One line of the line chart and how it is drawn: its colour and width, how it runs between the
 * points, the area under it (a drawable, else a colour at fillAlpha), and circles on its points.
 */
public class LineSeriesDataSet {
    public enum LineMode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public final List<ChartPoint> entries;
    public final String label;
    private int color = 0xFF8CEAFF;
    public AxisStyle.Side axisSide = AxisStyle.Side.LEFT;
    public LineMode mode = LineMode.LINEAR;
    public boolean highlightEnabled = true;
    public boolean drawHorizontalHighlight = true;
    public boolean drawVerticalHighlight = true;
    public boolean drawCircles = true;
    public boolean drawFilled = false;
    public int fillAlpha = 85;
    public int fillColor = 0xFF8CEAFF;
    public Drawable fillDrawable;
    public float lineWidth = ChartUtils.dpToPx(1f);
    public List<Integer> circleColors = new ArrayList<>();
    public int circleHoleColor = 0xFFFFFFFF;
    public float circleRadius = ChartUtils.dpToPx(8f);
    private boolean drawValues = true;

    public LineSeriesDataSet(List<ChartPoint> entries, String label) {
        this.entries = entries;
        this.label = label;
        circleColors.add(0xFF8CEAFF);
    }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
