/*
 * Vertical-axis OrientationHelper that maps each start, end, size and padding query onto the
 * layout manager's top and bottom edges, height and vertical padding. The per-view measures add
 * margins and decoration insets to the raw view bounds. getDecoratedStart and getDecoratedEnd read
 * a transformed bounding box into the shared mTmpRect. HorizontalHelper answers the same queries
 * along the width.
 */
package o;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticalHelper extends OrientationHelper {
    public VerticalHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, (byte) 0);
    }

    /**
     * Last usable y position is the full height minus the bottom padding, e.g. 1920 − 24 = 1896.
     */
    @Override // o.OrientationHelper
    public final int getEndAfterPadding() {
        int i = this.mLayoutManager.getHeight();
        return i - this.mLayoutManager.getPaddingBottom();
    }

    /**
     * Full height with padding included.
     */
    @Override // o.OrientationHelper
    public final int getEnd() {
        return this.mLayoutManager.getHeight();
    }

    /**
     * Despite its name, this stores nothing and instead moves every child vertically by i pixels.
     */
    @Override // o.OrientationHelper
    public final void setEnd(int i) {
        this.mLayoutManager.offsetChildrenVertical(i);
    }

    @Override // o.OrientationHelper
    public final int getStartPadding() {
        return this.mLayoutManager.getPaddingTop();
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurement(View view) {
        // Assumes every child's layout params are RecyclerView.LayoutParams. Any other type
        // throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // The decorated measured height plus both vertical margins, e.g. 100 + 8 + 8 = 116.
        return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurementInOther(View view) {
        // Cross-axis size is the decorated measured width plus the left and right margins, using
        // the same LayoutParams cast as above.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewEnd(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // Bottom edge pushed out by the decoration and the bottom margin.
        return view.getBottom() + layoutManager.getBottomDecorationHeight(view) + layoutParams.bottomMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // Mirrors getViewEnd: the top edge minus the decoration and the margin, e.g. 300 − 2 − 8 =
        // 290.
        return view.getTop() - layoutManager.getTopDecorationHeight(view) - layoutParams.topMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedEnd(View view) {
        // Passing true includes the item decorations; the result lands in the shared mTmpRect and
        // must be read before any other call reuses it.
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.bottom;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedStart(View view) {
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.top;
    }

    @Override // o.OrientationHelper
    public final int getTotalSpace() {
        int i = this.mLayoutManager.getHeight();
        int paddingTop = this.mLayoutManager.getPaddingTop();
        // Height less both paddings, e.g. 1920 − 24 − 24 = 1872.
        return (i - paddingTop) - this.mLayoutManager.getPaddingBottom();
    }

    @Override // o.OrientationHelper
    public final int getEndPadding() {
        return this.mLayoutManager.getPaddingBottom();
    }

    @Override // o.OrientationHelper
    public final int getModeSize() {
        // Measure mode along this axis; getOtherSize returns the width mode.
        return this.mLayoutManager.getHeightMode();
    }

    @Override // o.OrientationHelper
    public final int getOtherSize() {
        return this.mLayoutManager.getWidthMode();
    }
}
