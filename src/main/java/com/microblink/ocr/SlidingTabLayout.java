/*
 * Shows one text tab per page of a ViewPager in a horizontally scrolling strip and keeps the strip
 * in step with the pager. setViewPager fills the strip from the adapter's page titles and
 * registers InternalViewPagerListener. That listener marks the selected position on the strip,
 * scrolls so the current tab is centred, and forwards every pager event to the optional listener
 * given to setOnPageChangeListener. Tab clicks go through TabClickListener, which moves the pager,
 * whose callbacks then update the strip. setViewPager needs the pager to have an adapter already.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {

    private ViewPager viewPager;
    /**
     * Optional outside listener that receives each pager event after this layout has handled it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final SlidingTabStrip tabStrip;
    /**
     * The last scroll X requested by scrollToTab, used to skip repeated identical smooth scrolls;
     * it starts at 0.
     */
    private int lastScrollTarget;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public ViewPager getViewPager() {
        return this.viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (this.viewPager != null) {
            // Re-centres the current tab when the view is attached after the pager was set.
            this.scrollToTab(this.viewPager.getCurrentItem(), 0);
        }
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Existing tabs are removed first, so calling this again rebuilds the strip for the new
        // pager.
        this.tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            final InternalViewPagerListener pagerListener = new InternalViewPagerListener();
            viewPager.addOnPageChangeListener(pagerListener);
            final PagerAdapter adapter = this.viewPager.getAdapter();
            final View.OnClickListener tabClickListener = new TabClickListener();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = null;
                Context context = this.getContext();
                final TextView textView = new TextView(context);
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                textView.setTextColor(Color.GRAY);
                int paddingH = (int) (getResources().getDisplayMetrics().density * 24);
                int paddingW = (int) (getResources().getDisplayMetrics().density * 9);
                // paddingH is applied left and right, paddingW top and bottom.
                textView.setPadding(paddingH, paddingW, paddingH, paddingW);
                // getWidth() is zero before this layout has been measured, which leaves no minimum
                // width.
                textView.setMinWidth(getWidth() / 3);
                child = textView;
                final CharSequence title = adapter.getPageTitle(i);
                ((TextView) child).setText(title);
                child.setOnClickListener(tabClickListener);
                // Only the first tab starts white; every other tab stays gray.
                if (i == 0) {
                    ((TextView) child).setTextColor(Color.WHITE);
                }
                this.tabStrip.addView(child);
            }
        }
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);
        // The strip is the single child of this scroll view, so the strip's width is what gets
        // scrolled.
        this.tabStrip = new SlidingTabStrip(context);
        this.tabStrip.setBackgroundColor(Color.TRANSPARENT);
        addView(this.tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void scrollToTab(final int tabIndex, final int positionOffset) {
        final int tabStripChildCount = this.tabStrip.getChildCount();
        // Out-of-range indices and an empty strip are ignored, as is a tab not yet measured.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = this.tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            if (selectedChild.getMeasuredWidth() == 0) {
                return;
            }

            // Places the tab's centre, shifted by positionOffset, at the middle of this view. A
            // tab at left 300 and width 200 in a 600-wide view gives 300 - 300 + 100 = 100.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            targetScrollX -= this.getWidth() / 2;
            targetScrollX += selectedChild.getWidth() / 2;

            // scroll only when the target changes
            if (targetScrollX != lastScrollTarget) {
                smoothScrollTo(targetScrollX, 0);
                lastScrollTarget = targetScrollX;
            }
        }
    }

    class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        /**
         * The last state reported by the pager; 0 is ViewPager.SCROLL_STATE_IDLE.
         */
        private int scrollState;

        private InternalViewPagerListener() {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            this.scrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(final int position,
                                   final float positionOffset, final int positionOffsetPixels) {
            final int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }

            tabStrip.setSelectedPosition(position);
            // offset is half of the combined width of the current and the next tab, scaled by the page offset
            final View currSelView = tabStrip.getChildAt(position);
            final int currWidth = currSelView == null ? 0 : currSelView.getWidth();
            final View nextSelView = tabStrip.getChildAt(position + 1);
            final int nextWidth = nextSelView == null ? 0 : nextSelView.getWidth();
            // With a current tab 200 wide, a next tab 300 wide and a page offset of 0.4, this
            // gives 100 px. At offset 1 it reaches 250, the distance between the two tab centres,
            // so the scroll follows the swipe smoothly. After the last tab there is no next view,
            // so that width counts as 0.
            final int offset = (int) ((currWidth + nextWidth) * positionOffset * 0.5f);
            scrollToTab(position, offset);
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            // only when the pager is idle
            if (this.scrollState == 0) {
                // While the pager is dragging or settling, onPageScrolled already moves the strip,
                // so here only selections reported in the idle state are handled.
                tabStrip.setSelectedPosition(position);
                scrollToTab(position, 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    class TabClickListener implements View.OnClickListener {

        private TabClickListener() {
        }

        @Override
        public void onClick(final View v) {
            final int count = tabStrip.getChildCount();

            for (int i = 0; i < count; i++) {
                // Finds the index of the clicked tab by comparing it with each strip child in
                // turn.
                if (v.equals(tabStrip.getChildAt(i))) {
                    // notify the view pager
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

    }

}
