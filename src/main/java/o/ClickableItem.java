package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Clickable root of the image and description bindings.
 */
public class ClickableItem extends FrameLayout {
    public ClickableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
