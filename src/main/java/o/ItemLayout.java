package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Root container of an item.
 */
public class ItemLayout extends FrameLayout {
    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
