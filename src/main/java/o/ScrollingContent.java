/*
 * A NestedScrollView that only passes its context and XML attributes on to the parent constructor.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolling content of the screen binding.
 */
public class ScrollingContent extends NestedScrollView {
    public ScrollingContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
