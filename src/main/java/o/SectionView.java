package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Section container of a bound layout.
 */
public class SectionView extends FrameLayout {
    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
