/*
 * Text view that can draw a filled accent-colored circle behind its text and report itself as
 * selected. The highlighted flag drives the circle, the selected state and the content
 * description. setAccentColor updates both the circle paint and the state-dependent text colors.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class HighlightableTextView extends AppCompatTextView {
    private final String selectedDescription;
    boolean highlighted;
    private int accentColor;
    private Paint circlePaint = new Paint();

    public HighlightableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The initial accent color comes from a color resource; setAccentColor replaces it later.
        this.accentColor = ContextCompat.getColor(context, 2131100243);
        // Format pattern whose %1$s is replaced by the view's text while highlighted.
        this.selectedDescription = "%1$s selected";
        this.circlePaint.setFakeBoldText(true);
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(this.accentColor);
        this.circlePaint.setTextAlign(Paint.Align.CENTER);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setAlpha(255);
    }

    public void setAccentColor(int color, boolean darkTheme) {
        this.accentColor = color;
        this.circlePaint.setColor(color);
        // A ColorStateList uses the first state set the view matches, so pressed wins over
        // selected, and the empty set at index 2 matches every remaining state.
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_selected};
        states[2] = new int[0];
        // Pressed text uses the accent color, selected text is white; otherwise black, or white when darkTheme is set.
        int[] colors = new int[3];
        colors[0] = color;
        colors[1] = -1;
        colors[2] = darkTheme ? -1 : -16777216;
        setTextColor(new ColorStateList(states, colors));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws a filled circle behind the text while highlighted.
        if (this.highlighted) {
            int width = getWidth();
            int height = getHeight();
            // The radius is half the smaller side, so the circle is centered and fits the view;
            // integer division drops the odd pixel, e.g. width 41 gives center x 20.
            canvas.drawCircle((float) (width / 2), (float) (height / 2), (float) (Math.min(width, height) / 2), this.circlePaint);
        }
        // Syncing the selected state to highlighted makes the text pick the selected color from
        // the list set in setAccentColor.
        setSelected(this.highlighted);
        super.onDraw(canvas);
    }

    @Override
    public CharSequence getContentDescription() {
        CharSequence text = getText();
        // For example, text "5" while highlighted gives "5 selected"; otherwise the plain text is
        // returned.
        return this.highlighted ? String.format(this.selectedDescription, new Object[]{text}) : text;
    }
}
