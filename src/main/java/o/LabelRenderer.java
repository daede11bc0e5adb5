/*
 * Builds and paints a chart legend on an Android canvas. buildLabels turns each data set into
 * LegendMarker entries, choosing the rule by the set's type. It stores them in the shared
 * LegendSettings and has the settings measure themselves with the text paint. draw reads those
 * markers and the sizes kept in the settings, then places forms and labels in one of two layouts:
 * horizontal rows with line breaks, or a vertical column. It applies the alignment and text
 * direction. drawMarker paints a single form. buildLabels has to run again after the data or the
 * text settings change, because draw only reads what was stored there.
 */
package o;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class LabelRenderer extends BaseRenderer {
    /**
     * Shared with the owner: buildLabels writes markers and dimensions into it and draw reads them
     * back, so changes made between the two calls affect the painting.
     */
    private LegendSettings settings;
    /**
     * Left-aligned text paint; every right-to-left placement therefore subtracts a text width
     * before drawText, so the text ends at the current x.
     */
    private Paint textPaint;
    /**
     * One paint for all forms; drawMarker sets its color and style for each marker because a LINE
     * form leaves it in stroke mode.
     */
    private Paint fillPaint;
    /**
     * Reused buffer that is cleared at the start of every build and copied into a new array, so
     * markers from an earlier build never survive a rebuild.
     */
    private List<LegendMarker> labelList = new ArrayList<>(16);
    /**
     * Scratch metrics filled by the line height and spacing helpers, so draw allocates none.
     */
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Scratch path, reset before each line form is drawn.
     */
    private Path linePath = new Path();

    public LabelRenderer(ChartAnimator chartAnimator, LegendSettings settings) {
        super(chartAnimator);

        this.settings = settings;

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 9 dp starting size; buildLabels and draw overwrite it from the settings before measuring
        // or drawing.
        this.textPaint.setTextSize(ChartUtils.convertDpToPixel(9f));
        this.textPaint.setTextAlign(Paint.Align.LEFT);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds the legend markers for the data sets of the given data and
     * measures them with the current text settings.
     */
    public final void buildLabels(ChartDataSets<?> renderOptions) {
        boolean sizeChanged = this.settings.sizeChanged;
        this.labelList.clear();
        // A null dataSets list counts as zero sets and produces an empty marker array.
        for (int i = 0; i < (renderOptions.dataSets == null ? 0 : renderOptions.dataSets.size()); ++i) {
            DataSet rendererOptions = renderOptions.getDataSetByIndex(i);
            List<Integer> colors = rendererOptions.getColors();
            int size = rendererOptions.getEntryCount();

            // Stacked sets give one colored marker per stack level, capped by both the color count
            // and the stack size. Names cycle with j % names.length, so 2 names over 3 levels give
            // names 0, 1, 0.
            if (rendererOptions instanceof StackedDataSet && ((StackedDataSet) rendererOptions).isStacked()) {
                StackedDataSet barOptions = (StackedDataSet) rendererOptions;
                String[] names = barOptions.getStackLabels();
                for (int j = 0; j < colors.size() && j < barOptions.getStackSize(); j++) {
                    this.labelList.add(new LegendMarker(names[j % names.length], rendererOptions.getForm(), rendererOptions.getFormSize(),
                            rendererOptions.getFormLineWidth(), rendererOptions.getFormLineDashEffect(), colors.get(j)));
                }

                if (barOptions.getLabel() != null) {
                    // label-only marker without a form color
                    this.labelList.add(new LegendMarker(rendererOptions.getLabel(), LegendSettings.Form.NONE, Float.NaN, Float.NaN, null, 1122867));
                }
            } else if (rendererOptions instanceof EntryDataSet) {
                // Entry sets give one unlabeled marker per entry that has a color, followed by the
                // set label as a separate marker when there is one.
                EntryDataSet lineRendererOptions = (EntryDataSet) rendererOptions;

                for (int j = 0; j < colors.size() && j < size; j++) {
                    String entryLabel = ((DataEntry) lineRendererOptions.getEntryForIndex(j)).label;
                    this.labelList.add(new LegendMarker(null, rendererOptions.getForm(), rendererOptions.getFormSize(),
                            rendererOptions.getFormLineWidth(), rendererOptions.getFormLineDashEffect(), colors.get(j)));
                }

                if (lineRendererOptions.getLabel() != null) {
                    // label-only marker without a form color
                    this.labelList.add(new LegendMarker(rendererOptions.getLabel(), LegendSettings.Form.NONE, Float.NaN, Float.NaN, null, 1122867));
                }
            } else if (rendererOptions instanceof GradientDataSet && (((GradientDataSet)rendererOptions).getTopColor() != 1122867)) {
                // Gradient sets whose top color differs from 1122867, a color drawMarker skips,
                // give two markers: an unlabeled top-color form, then a bottom-color form that
                // carries the set label.
                GradientDataSet pieRendererOptions = (GradientDataSet) rendererOptions;
                int topColor = pieRendererOptions.getTopColor();
                int bottomColor = pieRendererOptions.getBottomColor();

                this.labelList.add(new LegendMarker(null, rendererOptions.getForm(), rendererOptions.getFormSize(),
                        rendererOptions.getFormLineWidth(), rendererOptions.getFormLineDashEffect(), topColor));

                this.labelList.add(new LegendMarker(rendererOptions.getLabel(), rendererOptions.getForm(), rendererOptions.getFormSize(),
                        rendererOptions.getFormLineWidth(), rendererOptions.getFormLineDashEffect(), bottomColor));
            } else {
                // Every other set gives one marker per color, up to the entry count, and only the
                // last marker carries the set label. For 3 colors and 5 entries, j = 0 and 1 get
                // null and j = 2 gets the label. An empty color list adds no markers for that set.
                for (int j = 0; j < colors.size() && j < size; j++) {
                    String label = j < colors.size() - 1 && j < size - 1 ? null : renderOptions.getDataSetByIndex(i).getLabel();

                    this.labelList.add(new LegendMarker(label, rendererOptions.getForm(), rendererOptions.getFormSize(),
                            rendererOptions.getFormLineWidth(), rendererOptions.getFormLineDashEffect(), colors.get(j)));
                }
            }
        }

        LegendMarker[] previousMarkers = this.settings.extraMarkers;
        // Replaces the settings' markers with a new array; draw reads this array later.
        this.settings.markers = this.labelList.toArray(new LegendMarker[this.labelList.size()]);

        // The text paint gets the same typeface, size and color that draw uses, so the dimensions
        // measured below match what is painted.
        if (this.settings.typeface != null) {
            this.textPaint.setTypeface(this.settings.typeface);
        }

        this.textPaint.setTextSize(this.settings.getTextSize());
        this.textPaint.setColor(this.settings.textColor);
        // viewPort comes from BaseRenderer and supplies the chart and content bounds for the
        // measurement.
        this.settings.calculateDimensions(this.textPaint, this.viewPort);
    }

    public final void draw(Canvas canvas) {
        // A disabled legend draws nothing, though buildLabels still computes its markers and
        // sizes.
        if (!this.settings.enabled) {
            return;
        }

        // Reapplied here because the settings may have changed since buildLabels ran.
        if (this.settings.typeface != null) {
            this.textPaint.setTypeface(this.settings.typeface);
        }

        this.textPaint.setTextSize(this.settings.getTextSize());
        this.textPaint.setColor(this.settings.textColor);

        final float labelLineHeight = ChartUtils.getLineHeight(this.textPaint, this.fontMetrics);
        // The distance between rows is the font's line spacing plus yEntrySpace converted from dp.
        final float labelLineSpacing = ChartUtils.getLineSpacing(this.textPaint, this.fontMetrics) + ChartUtils.convertDpToPixel(this.settings.yEntrySpace);

        // Vertical center of a form measured from a row's top: the line height minus half the
        // height of the sample text, so forms line up with the middle of the text.
        final float formOffset = labelLineHeight - ChartUtils.calcTextHeight(this.textPaint, "ABC") / 2f;

        LegendMarker[] markers = this.settings.markers;
        // These locals take their values from differently named settings: labelXSpace is the gap
        // between form and text, labelYSpace the gap between entries, and formToTextSpace the gap
        // between stacked forms.
        final float labelXSpace = ChartUtils.convertDpToPixel(this.settings.formToTextSpace);
        final float labelYSpace = ChartUtils.convertDpToPixel(this.settings.xEntrySpace);
        final LegendSettings.Orientation orientation = this.settings.orientation;
        final LegendSettings.HorizontalAlignment alignment = this.settings.horizontalAlignment;
        final LegendSettings.VerticalAlignment verticalAlignment = this.settings.verticalAlignment;
        final LegendSettings.Direction direction = this.settings.direction;
        final float formSize = ChartUtils.convertDpToPixel(this.settings.formSize);
        final float formToTextSpace = ChartUtils.convertDpToPixel(this.settings.stackSpace);
        final float xoffset = this.settings.getXOffset();
        final float yoffset = this.settings.getYOffset();
        float originPosX;
        // originPosX is the edge the legend grows from: its left edge for left-to-right and its
        // right edge for right-to-left.
        switch (alignment) {
            case LEFT:
                if (orientation == LegendSettings.Orientation.VERTICAL) {
                    originPosX = xoffset;
                } else {
                    originPosX = xoffset + this.viewPort.contentRect.left;
                }

                // Right-to-left starts from the far side. For example, a horizontal legend with
                // xoffset 5, content left 20 and neededWidth 100 starts at 125, and entries are
                // laid out leftward from there.
                if (direction == LegendSettings.Direction.RIGHT_TO_LEFT) {
                    originPosX += this.settings.neededWidth;
                }
                break;

            case RIGHT:
                if (orientation == LegendSettings.Orientation.VERTICAL) {
                    originPosX = this.viewPort.chartWidth - xoffset;
                } else {
                    originPosX = this.viewPort.contentRect.right - xoffset;
                }

                // Left-to-right from the right side steps back by the whole legend width, so the
                // entries still end at the right edge.
                if (direction == LegendSettings.Direction.LEFT_TO_RIGHT) {
                    originPosX -= this.settings.neededWidth;
                }
                break;

            case CENTER:
                if (orientation == LegendSettings.Orientation.VERTICAL) {
                    originPosX = this.viewPort.chartWidth / 2f;
                } else {
                    originPosX = this.viewPort.contentRect.left
                            + this.viewPort.contentRect.width() / 2f;
                }

                originPosX += (direction == LegendSettings.Direction.LEFT_TO_RIGHT
                        ? xoffset
                        : -xoffset);

                // a vertical legend is centered around its needed width
                if (orientation == LegendSettings.Orientation.VERTICAL) {
                    // A centered vertical legend also shifts by half its needed width. With
                    // chartWidth 400, neededWidth 100, xoffset 5 and left-to-right, x = 200 + 5 −
                    // 50 + 5 = 160.
                    originPosX += (double) ( direction == LegendSettings.Direction.LEFT_TO_RIGHT
                            ? -this.settings.neededWidth/2d + xoffset
                            : this.settings.neededWidth/2d - xoffset);
                }
                break;

            default:
                // Any other alignment puts the origin at 0.
                originPosX = 0f;
                break;
        }

        switch (orientation) {
            case HORIZONTAL: {
                // lineSizes holds one width per output line and is read through labelIndex;
                // labelSizes and lineBreaks are indexed by marker.
                final List<Dimension> stack = this.settings.lineSizes;
                final List<Dimension> labelSizes = this.settings.labelSizes;
                final List<Boolean> wordWrapEnabled = this.settings.lineBreaks;

                final float topOffset;
                switch (verticalAlignment) {
                    case TOP:
                        topOffset = yoffset;
                        break;

                    case BOTTOM:
                        // With chartHeight 300, yoffset 5 and neededHeight 40, the legend's top is
                        // at 255.
                        topOffset = this.viewPort.chartHeight - yoffset - this.settings.neededHeight;
                        break;

                    case CENTER:
                        topOffset = yoffset + (this.viewPort.chartHeight - this.settings.neededHeight) / 2f;
                        break;
                    default:
                        topOffset = 0f;
                        break;

                }

                float stackedFormsOffsetX = originPosX;
                float stackedFormsOffsetY = topOffset;
                int labelIndex = 0;
                final int markersLen = markers.length;

                for (int i = 0; i < markersLen; i++) {
                    LegendMarker marker = markers[i];
                    // drawLabel is true when the marker has a form; NONE markers add only text.
                    boolean drawLabel = (marker.form != LegendSettings.Form.NONE);
                    // A NaN formSize falls back to the legend-wide size, which is already in
                    // pixels.
                    final float formSize0 = Float.isNaN(marker.formSize)
                            ? formSize
                            : ChartUtils.convertDpToPixel(marker.formSize);
                    final String label = marker.label;

                    // A break flagged for marker i starts a new line at the origin, one row lower;
                    // markers past the end of the flag list never break.
                    if (i < wordWrapEnabled.size() && wordWrapEnabled.get(i)) {
                        stackedFormsOffsetX = originPosX;
                        stackedFormsOffsetY += labelLineHeight + labelLineSpacing;
                    }

                    float forXOffset = stackedFormsOffsetX;

                    // a centered line starts half of its width away from the origin
                    if (forXOffset == originPosX && alignment == LegendSettings.HorizontalAlignment.CENTER && labelIndex < stack.size()) {
                        forXOffset += (direction == LegendSettings.Direction.RIGHT_TO_LEFT
                                ? stack.get(labelIndex).width
                                : -stack.get(labelIndex).width) / 2f;
                        labelIndex++;
                    }

                    final boolean drawLabel2 = (label == null);

                    if (drawLabel) {
                        // Right-to-left, the form covers [x − size, x]; left-to-right, it covers
                        // [x, x + size]. Either way x ends on the form's far side.
                        if (direction == LegendSettings.Direction.RIGHT_TO_LEFT) {
                            forXOffset -= formSize0;
                        }
                        drawMarker(canvas, forXOffset, stackedFormsOffsetY + formOffset, marker, this.settings);
                        if (direction == LegendSettings.Direction.LEFT_TO_RIGHT) {
                            forXOffset += formSize0;
                        }
                    }

                    if (!drawLabel2) {
                        // The gap between form and text is added only when a form was drawn.
                        if (drawLabel)
                            forXOffset += direction == LegendSettings.Direction.RIGHT_TO_LEFT
                                    ? -labelXSpace
                                    : labelXSpace;
                        if (direction == LegendSettings.Direction.RIGHT_TO_LEFT) {
                            // labelSizes needs an entry at every index i that has a label.
                            forXOffset -= labelSizes.get(i).width;
                        }

                        canvas.drawText(label, forXOffset, stackedFormsOffsetY + labelLineHeight, this.textPaint);
                        if (direction == LegendSettings.Direction.LEFT_TO_RIGHT) {
                            forXOffset += labelSizes.get(i).width;
                        }
                        // Gap between entries, added after a labeled marker.
                        forXOffset += direction == LegendSettings.Direction.RIGHT_TO_LEFT
                                ? -labelYSpace
                                : labelYSpace;
                    } else {
                        // Unlabeled markers advance only by the stack gap, so the next form of the
                        // same stack follows directly.
                        forXOffset += direction == LegendSettings.Direction.RIGHT_TO_LEFT
                                ? -formToTextSpace
                                : formToTextSpace;
                    }

                    // Carries the running x on to the next marker.
                    stackedFormsOffsetX = forXOffset;
                }
                break;
            }
            case VERTICAL: {
                float originPosYForColumn;
                switch (verticalAlignment) {
                    case TOP:
                        // Centered columns measure from the chart's top and bottom edges; other
                        // alignments measure from the content rectangle.
                        originPosYForColumn = yoffset + (alignment == LegendSettings.HorizontalAlignment.CENTER ? 0.0f : this.viewPort.contentRect.top);
                        break;

                    case BOTTOM:
                        originPosYForColumn = (alignment == LegendSettings.HorizontalAlignment.CENTER ? this.viewPort.chartHeight : this.viewPort.contentRect.bottom) - (this.settings.neededHeight + yoffset);
                        break;

                    case CENTER:
                        // Uses getYOffset again, the same value as yoffset.
                        originPosYForColumn = this.viewPort.chartHeight / 2f - this.settings.neededHeight / 2f + this.settings.getYOffset();
                        break;

                    default:
                        originPosYForColumn = 0f;
                        break;

                }

                // set once a form without label has been stacked; never reset
                boolean wasStacked = false;
                // offsetY is a horizontal shift, summed over consecutive unlabeled forms so that
                // stacked forms sit side by side on one row.
                float offsetY = 0.0f;

                for (int i = 0; i < markers.length; i++) {
                    LegendMarker marker = markers[i];
                    boolean drawLabel = (marker.form != LegendSettings.Form.NONE);
                    float formSize0 = Float.isNaN(marker.formSize)
                            ? formSize
                            : ChartUtils.convertDpToPixel(marker.formSize);
                    String label = marker.label;
                    float formOffsetX;

                    if (drawLabel) {
                        // Right-to-left, x = origin − formSize0 + offsetY.
                        formOffsetX = direction == LegendSettings.Direction.LEFT_TO_RIGHT
                                ? originPosX + offsetY
                                : originPosX - (formSize0 - offsetY);

                        drawMarker(canvas, formOffsetX, originPosYForColumn + formOffset, marker, this.settings);

                        if (direction == LegendSettings.Direction.LEFT_TO_RIGHT) {
                            formOffsetX += formSize0;
                        }
                    } else {
                        formOffsetX = originPosX;
                    }

                    if (label != null) {
                        // The form-to-text gap is added only before anything has been stacked;
                        // after that, labels start again at the origin.
                        if (drawLabel && !wasStacked) {
                            formOffsetX += direction == LegendSettings.Direction.LEFT_TO_RIGHT
                                    ? labelXSpace
                                    : -labelXSpace;
                        } else if (wasStacked) {
                            formOffsetX = originPosX;
                        }

                        if (direction == LegendSettings.Direction.RIGHT_TO_LEFT) {
                            // The width here is measured from the text itself, not taken from
                            // labelSizes.
                            formOffsetX -= (float) ChartUtils.calcTextWidth(this.textPaint, label);
                        }

                        // After stacking, a label goes one extra row down, below the row that
                        // holds the stacked forms.
                        if (!wasStacked) {
                            canvas.drawText(label, formOffsetX, originPosYForColumn + labelLineHeight, this.textPaint);
                        } else {
                            originPosYForColumn += labelLineHeight + labelLineSpacing;
                            canvas.drawText(label, formOffsetX, originPosYForColumn + labelLineHeight, this.textPaint);
                        }

                        // Every label ends its row and clears the stacked shift.
                        originPosYForColumn += labelLineHeight + labelLineSpacing;
                        offsetY = 0.0f;
                    } else {
                        // An unlabeled marker advances the shift by its form size plus the stack
                        // gap, and y stays on the same row.
                        offsetY += formSize0 + formToTextSpace;
                        wasStacked = true;
                    }

                }
                break;
            }
        }
    }

    /**
     * Draws the form of the provided marker. Markers with the color
     * 1122868, 1122867 or 0 are skipped.
     */
    private void drawMarker(Canvas canvas, float markerPosX, float markerPosY, LegendMarker marker, LegendSettings renderer) {
        if (marker.formColor == 1122868 || marker.formColor == 1122867 || marker.formColor == 0) {
            return;
        }

        // Saving and restoring around the drawing keeps the canvas state the caller had.
        int saveCount = canvas.save();

        LegendSettings.Form form = marker.form;
        if (form == LegendSettings.Form.DEFAULT) {
            // DEFAULT is replaced by the legend's default form. If that is also DEFAULT it is
            // drawn as a circle; a form with no case here, such as NONE, draws nothing.
            form = renderer.defaultForm;
        }

        this.fillPaint.setColor(marker.formColor);

        // The marker's size in dp, or the renderer's size when it is NaN, converted to pixels.
        float formSize = ChartUtils
                .convertDpToPixel(Float.isNaN(marker.formSize)
                        ? renderer.formSize
                        : marker.formSize);
        float half = formSize / 2f;

        switch (form) {
            case DEFAULT:
                // The default is circle
            case CIRCLE:
                // Style is set to FILL each time because an earlier LINE marker leaves the shared
                // paint in stroke mode.
                this.fillPaint.setStyle(Paint.Style.FILL);

                // Centered at x + half, so the circle's left edge sits at x like the square and
                // the line.
                canvas.drawCircle(markerPosX + half, markerPosY, half, this.fillPaint);
                break;
            case SQUARE:
                this.fillPaint.setStyle(Paint.Style.FILL);

                canvas.drawRect(
                        markerPosX,
                        markerPosY - half,
                        markerPosX + formSize,
                        markerPosY + half,
                        this.fillPaint);
                break;
            case LINE: {
                float formLineWidth = ChartUtils
                        .convertDpToPixel(Float.isNaN(marker.formLineWidth)
                                ? renderer.formLineWidth
                                : marker.formLineWidth);
                // Line width and dash come from the marker, each falling back to the renderer's
                // setting.
                DashPathEffect formLineDashEffect = marker.formLineDashEffect == null ? renderer.formLineDashEffect
                        : marker.formLineDashEffect;

                this.fillPaint.setStyle(Paint.Style.STROKE);
                this.fillPaint.setStrokeWidth(formLineWidth);
                this.fillPaint.setPathEffect(formLineDashEffect);

                this.linePath.reset();
                this.linePath.moveTo(markerPosX, markerPosY);
                this.linePath.lineTo(markerPosX + formSize, markerPosY);

                canvas.drawPath(this.linePath, this.fillPaint);
                break;
            }
        }

        canvas.restoreToCount(saveCount);
    }
}
