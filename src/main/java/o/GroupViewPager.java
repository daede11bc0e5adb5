package o;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager holding the pages of a tabbed group (the name its bindings and layouts give it): the first
 * commit's pager that is as tall as its tallest page.
 */
public class GroupViewPager extends setBatteryVelocity {
    public GroupViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
