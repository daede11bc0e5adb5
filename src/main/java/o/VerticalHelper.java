package o;

import android.view.View;

/**
 * Answers the axis-neutral queries with top and bottom edges. The "other" axis is left and right.
 */
public final class VerticalHelper extends OrientationHelper {
    public VerticalHelper(getTypeId.ItemReceiver layoutManager) {
        super(layoutManager, (byte) 0);
    }

    @Override // o.OrientationHelper
    public final int getEndAfterPadding() {
        // End minus bottom padding, e.g. 1000 - 24 = 976. With no view set, padding counts as 0.
        int i = this.mLayoutManager.RatingCompat;
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        return i - (recyclerView != null ? recyclerView.getPaddingBottom() : 0);
    }

    @Override // o.OrientationHelper
    public final int getEnd() {
        return this.mLayoutManager.RatingCompat;
    }

    @Override // o.OrientationHelper
    public final void setEnd(int i) {
        this.mLayoutManager.MediaBrowserCompat$SearchResultReceiver(i);
    }

    @Override // o.OrientationHelper
    public final int getStartPadding() {
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        if (recyclerView != null) {
            return recyclerView.getPaddingTop();
        }
        return 0;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurement(View view) {
        // Assumes every child's layout params are getTypeId.SearchResultReceiver. Any other type
        // throws ClassCastException.
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // The ItemReceiver.write value plus both vertical margins, e.g. 100 + 8 + 8 = 116.
        return getTypeId.ItemReceiver.write(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurementInOther(View view) {
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // Cross-axis size uses the horizontal margins.
        return getTypeId.ItemReceiver.MediaDescriptionCompat(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewEnd(View view) {
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // Bottom edge pushed out by the ItemReceiver value and the bottom margin.
        return view.getBottom() + getTypeId.ItemReceiver.RemoteActionCompatParcelizer(view) + layoutParams.bottomMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewStart(View view) {
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // Top edge pulled in by the matching value and the top margin, mirroring getViewEnd.
        return view.getTop() - getTypeId.ItemReceiver.MediaBrowserCompat$MediaItem(view) - layoutParams.topMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedEnd(View view) {
        // Overwrites mTmpRect. The field is read at once, before another call reuses it.
        this.mLayoutManager.IconCompatParcelizer(view, this.mTmpRect);
        return this.mTmpRect.bottom;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedStart(View view) {
        this.mLayoutManager.IconCompatParcelizer(view, this.mTmpRect);
        return this.mTmpRect.top;
    }

    @Override // o.OrientationHelper
    public final int getTotalSpace() {
        // Space between the paddings, e.g. 1000 - 16 - 24 = 960. A missing view counts as zero
        // padding.
        int i = this.mLayoutManager.RatingCompat;
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        int paddingTop = recyclerView != null ? recyclerView.getPaddingTop() : 0;
        View recyclerView2 = this.mLayoutManager.MediaSessionCompat$QueueItem;
        return (i - paddingTop) - (recyclerView2 != null ? recyclerView2.getPaddingBottom() : 0);
    }

    @Override // o.OrientationHelper
    public final int getEndPadding() {
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        if (recyclerView != null) {
            return recyclerView.getPaddingBottom();
        }
        return 0;
    }

    @Override // o.OrientationHelper
    public final int getModeSize() {
        // Mode size and other size are swapped relative to HorizontalHelper.
        return this.mLayoutManager.RatingCompat$1;
    }

    @Override // o.OrientationHelper
    public final int getOtherSize() {
        return this.mLayoutManager.ParcelableVolumeInfo;
    }
}
