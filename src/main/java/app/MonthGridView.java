/*
 * ListView subclass that draws the default locale's short month names as a four-column grid and
 * maps taps back to a month index. The constructor turns dp and sp sizes into pixels. onMeasure
 * fixes the height from rowHeight and rows, and onSizeChanged caches the width that onDraw and
 * onTouchEvent both use, so drawing and hit-testing share one geometry. Months from rangeStart to
 * rangeEnd use inRangePaint and the rest use outOfRangePaint; the selected month also gets a
 * circle drawn with circlePaint. The three paints are not created here and must be assigned before
 * the first draw.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.text.DateFormatSymbols;
import java.util.Locale;

final class MonthGridView extends ListView {

    public interface OnMonthClickListener {
        void onMonthClick(int position);
    }
    private OnMonthClickListener listener;

    /**
     * Used by both onDraw and onTouchEvent, so the drawn columns and the tapped columns stay
     * aligned.
     */
    private int columns = 4;
    private int viewWidth;

    /**
     * Only cell indices below cellCount respond to taps. With the default of 4, only the first row
     * is clickable.
     */
    int cellCount = 4;
    int anchorIndex;

    /**
     * spacing options:
     */
    int textSize;   // text size
    private int verticalPadding;  // y padding
    private int circleRadius;    // radius for circle
    private int horizontalPadding = 40;   // x padding

    private int rowHeight = 100;
    private int totalHeight;
    int rangeStart;
    int rangeEnd;
    int rows = 3;

    /**
     * colors and fonts:
     */

    int selectedIndex = -1;
    int selectedColor;
    int textColor;

    private String[] monthNames = new DateFormatSymbols(Locale.getDefault()).getShortMonths();

    Paint inRangePaint, outOfRangePaint;
    Paint circlePaint;
    int accentColor;

    public MonthGridView(Context context) {
        this(context, null);
    }

    public MonthGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 2131952004);
    }

    public MonthGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics);
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);

        int orientation = getResources().getConfiguration().orientation;
        circleRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, displayMetrics);
        totalHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, displayMetrics);
        // With totalHeight 250dp and verticalPadding 16dp, each row is (250 - 16) / 3 = 78dp in
        // pixels. Twelve months in four columns fill exactly these three rows.
        rowHeight = (totalHeight - verticalPadding) / rows;
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
    }

    public final void setOnMonthClickListener(OnMonthClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores heightMeasureSpec: three rows plus padding above and below. At density 1
        // this gives 78 * 3 + 32 = 266 px.
        int height = rowHeight * rows + (verticalPadding << 1);
        setMeasuredDimension(width, height);
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The width is only known after layout, and both drawing and hit-testing need it, so it is
        // cached here.
        viewWidth = width;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int clickedIndex = -1;

        // 1 is MotionEvent.ACTION_UP, so a month is reported only when the finger lifts. Returning
        // true consumes every event, including the down that starts the gesture.
        if (action == 1) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Taps in the left or right padding map to no cell.
            if (x < (float) horizontalPadding || x > (float) (viewWidth - horizontalPadding)) {
                clickedIndex = -1;
            } else {
                // Example at density 1 with width 400 and padding 16: a tap at x=216, y=100 gives
                // row (100-16)/78 = 1 and column 1 + (200*4/368) = 3. The sum is 1*4 + 3 = 7,
                // which exceeds the default cellCount of 4, so the index is -1. A tap in the top
                // padding truncates to row 0.
                int row = (int) (y - (float) verticalPadding) / rowHeight;
                int dayWidth = viewWidth - (horizontalPadding << 1);
                float xInside = x - (float) horizontalPadding;
                // column is 1-based here, which is why sum - 1 is the 0-based cell index.
                int column = 1 + (int) ((xInside * (float) columns / (float) dayWidth));
                int sum = row * columns + column;
                // The index is kept only if it lies in 0 to cellCount-1; otherwise it is -1 and
                // the listener is not called.
                clickedIndex = sum - 1 >= 0 && sum <= cellCount ? sum - 1 : -1;
            }
        }

        if (clickedIndex >= 0 && listener != null) {
            listener.onMonthClick(clickedIndex);
        }

        return true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Places the first baseline near the vertical middle of the first row, offset by half the
        // text size.
        int y = verticalPadding + (rowHeight + textSize) / 2 - 1;
        // This is half a column width, so column c is centred at (2c+1) half-widths. For example,
        // an inner width of 368 gives 46, which centres column 0 at 46 + 16 = 62.
        int dayWidth = (viewWidth - (horizontalPadding << 1)) / (columns << 1);
        int column = 0;
        int i = 0;

        while (i < monthNames.length) {
            int x = ((column << 1) + 1) * dayWidth + horizontalPadding;

            if (selectedIndex == i) {
                // The circle is raised by a third of the text size so it surrounds the glyphs
                // instead of sitting on the baseline.
                canvas.drawCircle(x, y - textSize / 3, circleRadius, circlePaint);

                if (selectedColor != 0)
                    inRangePaint.setColor(selectedColor);

            } else if (textColor != 0) {
                // inRangePaint's color is set per cell and never reset. If selectedColor or
                // textColor is 0, the previous cell's color carries over.
                inRangePaint.setColor(textColor);
            }

            // Inclusive range on both ends, compared against the month index.
            Paint paint = i >= rangeStart && i <= rangeEnd ? inRangePaint : outOfRangePaint;
            canvas.drawText(monthNames[i], x, y, paint);

            column++;

            // Moves to the next row after every `columns` cells.
            if (column == columns) {
                y += rowHeight;
                column = 0;
            }
            i++;
        }

    }

}
