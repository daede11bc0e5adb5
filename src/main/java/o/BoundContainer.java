package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Container of the result binding.
 */
public class BoundContainer extends FrameLayout {
    public BoundContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
