package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ScrollView;

/**
 * Scrolling container of the info bindings.
 */
public class ScrollContainer extends ScrollView {
    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
