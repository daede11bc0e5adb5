package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Header container of the detail and option bindings.
 */
public class HeaderView extends FrameLayout {
    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
