package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Inner container of the form binding.
 */
public class InnerView extends FrameLayout {
    public InnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
