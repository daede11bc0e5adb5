/*
 * Presents a RecyclerView.LayoutManager in orientation-neutral terms. Subclasses answer start,
 * end, size, padding and measure-mode queries for one axis, and createHelper picks the subclass
 * from an orientation code.
 */
package o;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    protected final RecyclerView.LayoutManager mLayoutManager;
    public int mLastValue = Integer.MIN_VALUE;
    /**
     * Scratch rectangle reused by each getDecoratedStart or getDecoratedEnd call in subclasses;
     * its contents are valid only until the next call.
     */
    final Rect mTmpRect = new Rect();

    /**
     * Entry point for subclasses; the byte argument is ignored and only selects this overload.
     */
    OrientationHelper(RecyclerView.LayoutManager layoutManager, byte b) {
        this(layoutManager);
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getModeSize();

    public abstract int getOtherSize();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract int getViewEnd(View view);

    public abstract int getViewStart(View view);

    public abstract void setEnd(int i);

    private OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * 0 gives HorizontalHelper and 1 gives VerticalHelper; any other value throws
     * IllegalArgumentException.
     */
    public static OrientationHelper createHelper(RecyclerView.LayoutManager layoutManager, int i) {
        if (i == 0) {
            return new HorizontalHelper(layoutManager);
        }
        if (i == 1) {
            return new VerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }
}
