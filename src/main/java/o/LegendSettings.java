/*
 * Holds the chart legend's settings, and in calculateDimensions measures the markers to work out
 * the space the legend needs. Sizes kept in dp, such as the form size and the spaces, are
 * converted to pixels on each call, while the text size and offsets are stored in pixels already.
 * A horizontal legend is laid out as lines of entries, where a run of label-less markers joins the
 * next labelled one as a single entry. A vertical legend gets a row per label. The results go into
 * neededWidth, neededHeight and the three lists.
 */
package o;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the chart legend, and its size as calculateDimensions lays the markers out: in
 * lines (horizontal, wrapped to the content width when word wrap is on) or in a column.
 */
public class LegendSettings {
    public enum Form { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum Orientation { HORIZONTAL, VERTICAL }

    public enum HorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum VerticalAlignment { TOP, CENTER, BOTTOM }

    public enum Direction { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    public boolean enabled = true;
    public Typeface typeface;
    public int textColor = -16777216;
    /**
     * Kept in pixels; setTextSize takes dp.
     */
    private float textSize = ChartUtils.dpToPx(10.0f);
    private float xOffset = ChartUtils.dpToPx(5.0f);
    private float yOffset = ChartUtils.dpToPx(3.0f);

    public LegendMarker[] markers = new LegendMarker[0];
    public LegendMarker[] extraMarkers;
    public boolean sizeChanged = false;
    public HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    public VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;
    public Orientation orientation = Orientation.HORIZONTAL;
    public Direction direction = Direction.LEFT_TO_RIGHT;
    public Form defaultForm = Form.SQUARE;
    /** Sizes and spaces in dp. */
    public float formSize = 8.0f;
    public float formLineWidth = 3.0f;
    public DashPathEffect formLineDashEffect;
    public float xEntrySpace = 6.0f;
    public float yEntrySpace = 0.0f;
    public float formToTextSpace = 5.0f;
    public float stackSpace = 3.0f;
    public boolean wordWrapEnabled = false;
    /**
     * Share of the content width a wrapped line may fill: with 0.95 and a 400 px content rect,
     * lines wrap beyond 380 px.
     */
    public float maxSizePercent = 0.95f;

    /** Results of calculateDimensions, in pixels. */
    public float neededWidth;
    public float neededHeight;
    /**
     * Horizontal layout adds one entry per marker, zero-sized when unlabelled, so index i matches
     * markers[i]; vertical layout leaves it empty.
     */
    public final List<Dimension> labelSizes = new ArrayList<>(16);
    public final List<Dimension> lineSizes = new ArrayList<>(16);
    /**
     * One flag per marker in horizontal layout; true marks the marker that opens a new line.
     */
    public final List<Boolean> lineBreaks = new ArrayList<>(16);

    public float getTextSize() {
        return this.textSize;
    }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        // Clamps before converting: setTextSize(30) stores the pixel size of 24 dp, and
        // setTextSize(2) that of 6 dp.
        this.textSize = ChartUtils.dpToPx(Math.max(6.0f, Math.min(24.0f, size)));
    }

    public float getXOffset() {
        return this.xOffset;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    /** Measures the markers with the paint and sets the needed size, line sizes and breaks. */
    public void calculateDimensions(Paint paint, ChartViewport viewport) {
        float defaultFormSize = ChartUtils.convertDpToPixel(this.formSize);
        float stack = ChartUtils.convertDpToPixel(this.stackSpace);
        float formToText = ChartUtils.convertDpToPixel(this.formToTextSpace);
        float xSpace = ChartUtils.convertDpToPixel(this.xEntrySpace);
        float ySpace = ChartUtils.convertDpToPixel(this.yEntrySpace);
        Paint.FontMetrics metrics = new Paint.FontMetrics();
        float lineHeight = ChartUtils.getLineHeight(paint, metrics);
        int count = this.markers.length;
        // Cleared first, so repeated calls replace the previous layout rather than append to it.
        this.labelSizes.clear();
        this.lineSizes.clear();
        this.lineBreaks.clear();
        if (this.orientation == Orientation.VERTICAL) {
            float maxWidth = 0.0f;
            float height = 0.0f;
            float width = 0.0f;
            // True while the preceding markers had no label, so their forms keep widening the same
            // row instead of starting a new one.
            boolean wasStacked = false;
            for (int i = 0; i < count; i++) {
                LegendMarker marker = this.markers[i];
                boolean drawsForm = marker.form != Form.NONE;
                float size = Float.isNaN(marker.formSize) ? defaultFormSize : ChartUtils.convertDpToPixel(marker.formSize);
                if (!wasStacked) {
                    width = 0.0f;
                }
                if (drawsForm) {
                    if (wasStacked) {
                        width += stack;
                    }
                    width += size;
                }
                if (marker.label != null) {
                    if (drawsForm && !wasStacked) {
                        width += formToText;
                    } else if (wasStacked) {
                        maxWidth = Math.max(maxWidth, width);
                        height += lineHeight + ySpace;
                        width = 0.0f;
                        wasStacked = false;
                    }
                    width += ChartUtils.calcTextWidth(paint, marker.label);
                    // Height grows only on labelled markers, so a stack at the end of the list
                    // adds width but no row.
                    height += lineHeight + ySpace;
                } else {
                    wasStacked = true;
                    width += size;
                    if (i < count - 1) {
                        width += stack;
                    }
                }
                maxWidth = Math.max(maxWidth, width);
            }
            this.neededWidth = maxWidth;
            this.neededHeight = height;
        } else {
            float lineSpacing = ChartUtils.getLineSpacing(paint, metrics) + ySpace;
            float contentWidth = viewport.contentRect.width() * this.maxSizePercent;
            float maxLineWidth = 0.0f;
            float lineWidth = 0.0f;
            float required = 0.0f;
            // Index of the first label-less marker of the open stack, or -1 when no stack is open.
            int stackStart = -1;
            for (int i = 0; i < count; i++) {
                LegendMarker marker = this.markers[i];
                boolean drawsForm = marker.form != Form.NONE;
                float size = Float.isNaN(marker.formSize) ? defaultFormSize : ChartUtils.convertDpToPixel(marker.formSize);
                this.lineBreaks.add(false);
                // Width of the entry being built: reset to zero for a new entry, or grown by the
                // stack space while a stack is open.
                required = stackStart == -1 ? 0.0f : required + stack;
                if (marker.label != null) {
                    this.labelSizes.add(new Dimension(ChartUtils.calcTextWidth(paint, marker.label), ChartUtils.calcTextHeight(paint, marker.label)));
                    required += drawsForm ? formToText + size : 0.0f;
                    required += this.labelSizes.get(i).width;
                } else {
                    this.labelSizes.add(new Dimension(0.0f, 0.0f));
                    required += drawsForm ? size : 0.0f;
                    if (stackStart == -1) {
                        stackStart = i;
                    }
                }
                // An entry is placed once it ends with a label, or at the last marker even if that
                // one has no label.
                if (marker.label != null || i == count - 1) {
                    float spacing = lineWidth == 0.0f ? 0.0f : xSpace;
                    // Fits when wrapping is off, the line is empty, or the room left covers
                    // spacing plus entry: with contentWidth 380, lineWidth 350, xSpace 6 and
                    // required 40, 30 < 46, so the entry starts the next line at width 40.
                    if (!this.wordWrapEnabled || lineWidth == 0.0f || contentWidth - lineWidth >= spacing + required) {
                        lineWidth += spacing + required;
                    } else {
                        // the marker starts a new line; a stack moves with its first form
                        this.lineSizes.add(new Dimension(lineWidth, lineHeight));
                        maxLineWidth = Math.max(maxLineWidth, lineWidth);
                        this.lineBreaks.set(stackStart > -1 ? stackStart : i, true);
                        lineWidth = required;
                    }
                    if (i == count - 1) {
                        this.lineSizes.add(new Dimension(lineWidth, lineHeight));
                        maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    }
                }
                // A labelled marker ends any stack, so the next label-less marker opens a new one.
                stackStart = marker.label != null ? -1 : stackStart;
            }
            int lines = this.lineSizes.size();
            this.neededWidth = maxLineWidth;
            // Lines plus the gaps between them, with ySpace already in lineSpacing: 3 lines of 12
            // px with 2 px spacing give 36 + 4 = 40 px, and no markers give 0.
            this.neededHeight = lineHeight * lines + lineSpacing * (lines == 0 ? 0 : lines - 1);
        }
        // Both layouts add the offsets, so even an empty legend needs xOffset by yOffset.
        this.neededHeight += this.yOffset;
        this.neededWidth += this.xOffset;
    }
}
