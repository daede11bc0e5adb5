package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Panel holding the content of a screen.
 */
public class ContentPanel extends FrameLayout {
    public ContentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
