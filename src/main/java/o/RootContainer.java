package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content container of bound screens.
 */
public class RootContainer extends FrameLayout {
    public RootContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
