package o;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of a tabbed group.
 */
public class GroupTabLayout extends TabStrip {
    public GroupTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
