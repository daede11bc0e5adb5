package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container view that the bindings take from their layout; it lays out its children as a
 * FrameLayout does.
 */
public class ContentView extends FrameLayout {
    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
