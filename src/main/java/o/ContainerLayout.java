package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Container of the image, button and info bindings.
 */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
