package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Container of the detail and option bindings.
 */
public class ContainerView extends FrameLayout {
    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
