package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Container of the image of the progress binding.
 */
public class ImageLayout extends FrameLayout {
    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
