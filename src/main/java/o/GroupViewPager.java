package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager holding the pages of a tabbed group.
 */
public class GroupViewPager extends ViewPager {
    public GroupViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
