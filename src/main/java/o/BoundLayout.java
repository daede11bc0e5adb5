package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Container of the result binding.
 */
public class BoundLayout extends FrameLayout {
    public BoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
