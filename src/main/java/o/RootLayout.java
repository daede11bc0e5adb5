package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Root container of a bound layout.
 */
public class RootLayout extends FrameLayout {
    public RootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
