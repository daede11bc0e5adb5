/*
 * Horizontal-axis OrientationHelper that maps each start, end, size and padding query onto the
 * layout manager's left and right edges, width and horizontal padding, so layout code can work
 * without caring about orientation. The per-view measures add margins and decoration insets to the
 * raw view bounds. getDecoratedStart and getDecoratedEnd read a transformed bounding box into the
 * shared mTmpRect. VerticalHelper answers the same queries along the height.
 */
package o;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalHelper extends OrientationHelper {
    public HorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, (byte) 0);
    }

    /**
     * Last usable x position is the full width minus the right padding, e.g. 1080 − 32 = 1048.
     */
    @Override // o.OrientationHelper
    public final int getEndAfterPadding() {
        int i = this.mLayoutManager.getWidth();
        return i - this.mLayoutManager.getPaddingRight();
    }

    /**
     * Full width with padding included.
     */
    @Override // o.OrientationHelper
    public final int getEnd() {
        return this.mLayoutManager.getWidth();
    }

    /**
     * Despite its name, this stores nothing and instead moves every child horizontally by i
     * pixels.
     */
    @Override // o.OrientationHelper
    public final void setEnd(int i) {
        this.mLayoutManager.offsetChildrenHorizontal(i);
    }

    @Override // o.OrientationHelper
    public final int getStartPadding() {
        return this.mLayoutManager.getPaddingLeft();
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurement(View view) {
        // Assumes every child's layout params are RecyclerView.LayoutParams. Any other type
        // throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // The decorated measured width plus both horizontal margins, e.g. 200 + 4
        // + 4 = 208.
        return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurementInOther(View view) {
        // Cross-axis size is the decorated measured height plus the top and bottom margins, using
        // the same LayoutParams cast as above.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewEnd(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // Right edge pushed out by the decoration and the right margin.
        return view.getRight() + layoutManager.getRightDecorationWidth(view) + layoutParams.rightMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // Mirrors getViewEnd: the left edge minus the decoration and the margin, e.g. 50 − 2 − 4 =
        // 44.
        return view.getLeft() - layoutManager.getLeftDecorationWidth(view) - layoutParams.leftMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedEnd(View view) {
        // Passing true includes the item decorations; the result lands in the shared mTmpRect and
        // must be read before any other call reuses it.
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.right;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedStart(View view) {
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.left;
    }

    @Override // o.OrientationHelper
    public final int getTotalSpace() {
        int i = this.mLayoutManager.getWidth();
        int paddingLeft = this.mLayoutManager.getPaddingLeft();
        // Width less both paddings, e.g. 1080 − 32 − 32 = 1016.
        return (i - paddingLeft) - this.mLayoutManager.getPaddingRight();
    }

    @Override // o.OrientationHelper
    public final int getEndPadding() {
        return this.mLayoutManager.getPaddingRight();
    }

    @Override // o.OrientationHelper
    public final int getModeSize() {
        // Measure mode along this axis; getOtherSize returns the height mode.
        return this.mLayoutManager.getWidthMode();
    }

    @Override // o.OrientationHelper
    public final int getOtherSize() {
        return this.mLayoutManager.getHeightMode();
    }
}
