package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * View whose content follows the screen orientation.
 */
public class OrientationView extends FrameLayout {
    public OrientationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
