package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row holding an icon, a label and an end view side by side.
 */
public class RowLayout extends LinearLayout {
    public RowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
