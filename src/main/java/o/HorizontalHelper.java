package o;

import android.view.View;

/**
 * Answers the axis-neutral queries with left and right edges. The "other" axis is top and bottom.
 */
public final class HorizontalHelper extends OrientationHelper {
    public HorizontalHelper(getTypeId.ItemReceiver layoutManager) {
        super(layoutManager, (byte) 0);
    }

    @Override // o.OrientationHelper
    public final int getEndAfterPadding() {
        // End minus right padding, e.g. 720 - 12 = 708. With no view set, padding counts as 0.
        int i = this.mLayoutManager.PlaybackStateCompat;
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        return i - (recyclerView != null ? recyclerView.getPaddingRight() : 0);
    }

    @Override // o.OrientationHelper
    public final int getEnd() {
        return this.mLayoutManager.PlaybackStateCompat;
    }

    @Override // o.OrientationHelper
    public final void setEnd(int i) {
        this.mLayoutManager.MediaDescriptionCompat(i);
    }

    @Override // o.OrientationHelper
    public final int getStartPadding() {
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        if (recyclerView != null) {
            return recyclerView.getPaddingLeft();
        }
        return 0;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurement(View view) {
        // Assumes every child's layout params are getTypeId.SearchResultReceiver. Any other type
        // throws ClassCastException.
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // The ItemReceiver.MediaDescriptionCompat value plus both horizontal margins, e.g. 200 + 4
        // + 4 = 208.
        return getTypeId.ItemReceiver.MediaDescriptionCompat(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedMeasurementInOther(View view) {
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // Cross-axis size uses the vertical margins.
        return getTypeId.ItemReceiver.write(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewEnd(View view) {
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // Right edge pushed out by the ItemReceiver value and the right margin.
        return view.getRight() + getTypeId.ItemReceiver.MediaBrowserCompat$ItemReceiver(view) + layoutParams.rightMargin;
    }

    @Override // o.OrientationHelper
    public final int getViewStart(View view) {
        getTypeId.SearchResultReceiver layoutParams = (getTypeId.SearchResultReceiver) view.getLayoutParams();
        getTypeId.ItemReceiver layoutManager = this.mLayoutManager;
        // Left edge pulled in by the matching value and the left margin.
        return view.getLeft() - getTypeId.ItemReceiver.MediaBrowserCompat$SearchResultReceiver(view) - layoutParams.leftMargin;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedEnd(View view) {
        // Overwrites mTmpRect. The field is read at once, before another call reuses it.
        this.mLayoutManager.IconCompatParcelizer(view, this.mTmpRect);
        return this.mTmpRect.right;
    }

    @Override // o.OrientationHelper
    public final int getDecoratedStart(View view) {
        this.mLayoutManager.IconCompatParcelizer(view, this.mTmpRect);
        return this.mTmpRect.left;
    }

    @Override // o.OrientationHelper
    public final int getTotalSpace() {
        // Width between the paddings, e.g. 720 - 12 - 12 = 696. A missing view counts as zero
        // padding.
        int i = this.mLayoutManager.PlaybackStateCompat;
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        int paddingLeft = recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        View recyclerView2 = this.mLayoutManager.MediaSessionCompat$QueueItem;
        return (i - paddingLeft) - (recyclerView2 != null ? recyclerView2.getPaddingRight() : 0);
    }

    @Override // o.OrientationHelper
    public final int getEndPadding() {
        View recyclerView = this.mLayoutManager.MediaSessionCompat$QueueItem;
        if (recyclerView != null) {
            return recyclerView.getPaddingRight();
        }
        return 0;
    }

    @Override // o.OrientationHelper
    public final int getModeSize() {
        // Mode size and other size are swapped relative to VerticalHelper.
        return this.mLayoutManager.ParcelableVolumeInfo;
    }

    @Override // o.OrientationHelper
    public final int getOtherSize() {
        return this.mLayoutManager.RatingCompat$1;
    }
}
