package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Clickable container of the form and web view bindings.
 */
public class ClickableView extends FrameLayout {
    public ClickableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
