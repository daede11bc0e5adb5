/*
 * Snaps a RecyclerView so that the child nearest the list's center ends up centered. findSnapView
 * picks that child, and calculateDistanceToFinalSnap measures how far its center sits from the
 * center of the padded area. findTargetSnapPosition turns a fling velocity into a number of items
 * via calculateDelta. Orientation helpers are cached per layout manager and rebuilt when it
 * changes.
 */
package o;

import android.graphics.PointF;
import android.view.View;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class getShortValue extends SnapHelper {
    /**
     * Cached helpers; each getter recreates its helper when the layout manager differs from the
     * one it was built for.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override // SnapHelper
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager itemReceiver, View view) {
        int[] distances = new int[2];
        if (itemReceiver.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(itemReceiver);
            // Child center minus container center: start 100 and size 200, against padding 0 and
            // space 1000, give 200 - 500 = -300, a scroll back of 300 pixels.
            distances[0] = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
                    - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
        } else {
            distances[0] = 0;
        }
        if (itemReceiver.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(itemReceiver);
            distances[1] = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
                    - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override // SnapHelper
    public final int findTargetSnapPosition(RecyclerView.LayoutManager itemReceiver, int velocityX, int velocityY) {
        // Needs the layout direction from ScrollVectorProvider; without it, -1 means no target
        // position.
        if (!(itemReceiver instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        int itemCount = itemReceiver.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View centerView = findSnapView(itemReceiver);
        if (centerView == null) {
            return -1;
        }
        int currentPosition = itemReceiver.getPosition(centerView);
        if (currentPosition == -1) {
            return -1;
        }
        // Vector toward the last item; a negative component means positions grow against the
        // scroll axis, so the delta is negated.
        PointF vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) itemReceiver).computeScrollVectorForPosition(itemCount - 1);
        if (vector == null) {
            return -1;
        }
        int delta;
        if (itemReceiver.canScrollHorizontally()) {
            int horizontalDelta = calculateDelta(itemReceiver, getHorizontalHelper(itemReceiver), velocityX, 0);
            if (vector.x < 0.0f) {
                horizontalDelta = -horizontalDelta;
            }
            delta = horizontalDelta;
        } else {
            delta = 0;
        }
        // When both axes scroll, the vertical delta replaces the horizontal one.
        if (itemReceiver.canScrollVertically()) {
            int verticalDelta = calculateDelta(itemReceiver, getVerticalHelper(itemReceiver), 0, velocityY);
            if (vector.y < 0.0f) {
                verticalDelta = -verticalDelta;
            }
            delta = verticalDelta;
        }
        if (delta == 0) {
            return -1;
        }
        // Clamps to the adapter range: current 2 with delta -5 gives 0, and current 8 with delta 5
        // among 10 items gives 9.
        int targetPosition = currentPosition + delta;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition >= itemCount) {
            return itemCount - 1;
        }
        return targetPosition;
    }

    @Override // SnapHelper
    public View findSnapView(RecyclerView.LayoutManager itemReceiver) {
        // Vertical is checked first, so a manager that scrolls both ways snaps on the vertical
        // axis; one that scrolls neither way yields null.
        if (itemReceiver.canScrollVertically()) {
            return findClosestView(itemReceiver, getVerticalHelper(itemReceiver));
        }
        if (itemReceiver.canScrollHorizontally()) {
            return findClosestView(itemReceiver, getHorizontalHelper(itemReceiver));
        }
        return null;
    }

    /**
     * Converts the fling velocity to a distance, then to items by dividing by the mean on-screen
     * extent per position.
     */
    private int calculateDelta(RecyclerView.LayoutManager itemReceiver, OrientationHelper helper, int velocityX, int velocityY) {
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        int childCount = itemReceiver.getChildCount();
        float distancePerChild;
        if (childCount != 0) {
            int minPosition = Integer.MAX_VALUE;
            int maxPosition = Integer.MIN_VALUE;
            View minView = null;
            View maxView = null;
            // Finds the lowest and highest adapter positions among attached children, ignoring
            // children without a position.
            for (int index = 0; index < childCount; index++) {
                View child = itemReceiver.getChildAt(index);
                int position = itemReceiver.getPosition(child);
                if (position != -1) {
                    if (position < minPosition) {
                        minView = child;
                        minPosition = position;
                    }
                    if (position > maxPosition) {
                        maxView = child;
                        maxPosition = position;
                    }
                }
            }
            if (minView != null && maxView != null) {
                int start = Math.min(helper.getDecoratedStart(minView), helper.getDecoratedStart(maxView));
                int distance = Math.max(helper.getDecoratedEnd(minView), helper.getDecoratedEnd(maxView)) - start;
                if (distance != 0) {
                    // Average extent per position: positions 4 to 7 spanning 800 pixels give 200,
                    // so a fling distance of 650 rounds to 3 items.
                    distancePerChild = (float) distance / (maxPosition - minPosition + 1);
                } else {
                    distancePerChild = 1.0f;
                }
            } else {
                distancePerChild = 1.0f;
            }
        } else {
            distancePerChild = 1.0f;
        }
        if (distancePerChild <= 0.0f) {
            return 0;
        }
        // The axis with the larger magnitude decides, and its sign is kept, so backward flings
        // yield a negative delta.
        return Math.round((Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1]) / distancePerChild);
    }

    /**
     * Scans the attached children for the one whose center is nearest the center of the padded
     * area; on a tie, the earliest child wins.
     */
    private static View findClosestView(RecyclerView.LayoutManager itemReceiver, OrientationHelper helper) {
        int index = 0;
        int childCount = itemReceiver.getChildCount();
        if (childCount == 0) {
            return null;
        }
        int startAfterPadding = helper.getStartAfterPadding();
        int halfSpace = helper.getTotalSpace() / 2;
        int closestDistance = Integer.MAX_VALUE;
        View closest = null;
        for (; index < childCount; index++) {
            View child = itemReceiver.getChildAt(index);
            int distance = Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - (startAfterPadding + halfSpace));
            if (distance < closestDistance) {
                closest = child;
                closestDistance = distance;
            }
        }
        return closest;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager itemReceiver) {
        OrientationHelper verticalHelper = this.verticalHelper;
        if (verticalHelper == null || verticalHelper.getLayoutManager() != itemReceiver) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(itemReceiver);
        }
        return this.verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager itemReceiver) {
        OrientationHelper horizontalHelper = this.horizontalHelper;
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != itemReceiver) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(itemReceiver);
        }
        return this.horizontalHelper;
    }
}
