/*
 * Fits the text size to the view's width, minus horizontal padding, so that the widest line of the
 * current text fits. The size stays between 6dp and 32dp. Measuring, size changes and text changes
 * all call fitTextToWidth. That method binary-searches for a size using a private copy of the
 * view's paint, then sets the result in pixels.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFitTextView extends AppCompatTextView {

    /**
     * Scratch paint for measuring candidate sizes, so the search never alters the paint the view
     * draws with.
     */
    private Paint paint;

    public FontFitTextView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.set(this.getPaint());
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec's size is taken whatever its mode, and that same value becomes the measured
        // width; the height computed by super is kept.
        int widthLimit = (View.MeasureSpec.getSize(widthMeasureSpec));
        int height = this.getMeasuredHeight();

        fitTextToWidth(getText().toString(), widthLimit);

        this.setMeasuredDimension(widthLimit, height);
    }

    @Override
    protected void onSizeChanged(final int width, final int height,
                                 final int oldwidth, final int oldheight) {
        if (width != oldwidth)
            fitTextToWidth(this.getText().toString(), width);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        // getWidth() is zero until the view has been laid out, so text set before then hits the
        // early return and is fitted later from onMeasure.
        fitTextToWidth(text.toString(), this.getWidth());
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void fitTextToWidth(String text, int targetWidth) {
        if (targetWidth <= 0) {
            return;
        }

        int widthPadding = this.getPaddingLeft() + this.getPaddingRight();

        // Search bounds are in pixels: with density 2, hi is 64 and lo is 12, and each pass halves
        // the gap, so seven passes bring 52 px under the 0.5 px threshold.
        float hi = this.getResources().getDisplayMetrics().density * 32.0f;
        float lo = this.getResources().getDisplayMetrics().density * 6.0f;
        float threshold = 0.5f;

        // Copied again on every call so that typeface and other settings changed on the view since
        // the last fit are measured as well.
        paint.set(this.getPaint());

        while ((hi - lo) > threshold) {
            float size = (hi + lo) / 2.0f;
            paint.setTextSize(size);

            String[] lines = text.split("\n");

            float linesMaxWidth = 0;

            // split drops trailing empty strings, so text made only of newlines gives an empty
            // array and the whole text is measured instead.
            if (lines == null || lines.length == 0) {
                linesMaxWidth = paint.measureText(text);
            } else {
                // max width from all lines
                linesMaxWidth = paint.measureText(lines[0]);
                for (int i = 1; i < lines.length; ++i) {
                    float tmp = paint.measureText(lines[i]);
                    if (tmp > linesMaxWidth) {
                        linesMaxWidth = tmp;
                    }
                }
            }

            // A line exactly filling the available width counts as too big; if no size fits at
            // all, lo never moves and 6dp is used.
            if (linesMaxWidth >= targetWidth - widthPadding)
                hi = size; // too big
            else
                lo = size; // too small
        }
        // Use lo so that we undershoot rather than overshoot
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }
}
