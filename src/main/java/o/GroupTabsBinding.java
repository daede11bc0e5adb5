/*
 * Base binding for a tabbed group layout, holding its root LinearLayout, tab layout and view pager
 * and exposing the last two through PagerBinding.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GroupTabsBinding extends ViewDataBinding implements PagerBinding {
    public final LinearLayout layout;
    public final GroupTabLayout keysBinding;
    public final GroupViewPager extraBinding;

    protected GroupTabsBinding(Object obj, View view, LinearLayout linearLayout, GroupTabLayout tabLayout, GroupViewPager viewPager) {
        super(obj, view, 0);
        this.layout = linearLayout;
        this.keysBinding = tabLayout;
        this.extraBinding = viewPager;
    }

    @Override
    public GroupViewPager getAePagerLayout() {
        return extraBinding;
    }

    /**
     * The stored GroupTabLayout is returned as a material TabLayout, so it must be a subtype of
     * it.
     */
    @Override
    public com.google.android.material.tabs.TabLayout getAeTabStrip() {
        return keysBinding;
    }

    /** The implementation keeps its flags to itself: this schedules a pass. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
