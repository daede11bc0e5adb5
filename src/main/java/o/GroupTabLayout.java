package o;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of a tabbed group.
 */
public class GroupTabLayout extends TabLayout {
    public GroupTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
