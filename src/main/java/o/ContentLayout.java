package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Content container of the status bar and title bindings.
 */
public class ContentLayout extends FrameLayout {
    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
