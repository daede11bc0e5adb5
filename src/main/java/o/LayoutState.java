/*
 * Mutable holder for one layout pass whose fields callers read and write directly; hasMore tells
 * whether the current position still indexes an item.
 */
package o;

import common.ItemListView;

public final class LayoutState {
    public boolean recycle = true;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine = 0;
    public int endLine = 0;
    public boolean infinite;
    public boolean stopInFocusable;

    public final boolean hasMore(ItemListView.State state) {
        int i;
        i = this.currentPosition;
        // True only within [0, itemCount): with 5 items, positions 0 to 4 pass while -1 and 5
        // fail.
        return i >= 0 && i < state.getItemCount();
    }

    @Override
    public final String toString() {
        // recycle, infinite and stopInFocusable are left out.
        return "LayoutState{"
                + "mAvailable=" + available
                + ", mCurrentPosition=" + currentPosition
                + ", mItemDirection=" + itemDirection
                + ", mLayoutDirection=" + layoutDirection
                + ", mStartLine=" + startLine
                + ", mEndLine=" + endLine
                + '}';
    }
}
