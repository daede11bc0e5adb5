package o;

import android.graphics.PointF;
import android.view.View;

/**
 * Snap helper that settles on the child whose center is closest to the center of the layout's
 * space.
 */
public class getShortValue extends getValueAsInt {
    private getObjectId verticalHelper;
    private getObjectId horizontalHelper;

    @Override // o.getValueAsInt
    public int[] calculateDistanceToCenter(getTypeId.ItemReceiver itemReceiver, View view) {
        int[] distances = new int[2];
        if (itemReceiver.canScrollHorizontally()) {
            getObjectId helper = getHorizontalHelper(itemReceiver);
            // Positive when the child's center lies after the center of the container's padded
            // space.
            distances[0] = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
                    - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
        } else {
            distances[0] = 0;
        }
        if (itemReceiver.canScrollVertically()) {
            getObjectId helper = getVerticalHelper(itemReceiver);
            distances[1] = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
                    - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override // o.getValueAsInt
    public final int findTargetPosition(getTypeId.ItemReceiver itemReceiver, int velocityX, int velocityY) {
        // Only layouts that can compute a scroll vector support fling targeting; -1 means no
        // target.
        if (!(itemReceiver instanceof getTypeId.ExtraBinderRequestResultReceiver.write)) {
            return -1;
        }
        int itemCount = itemReceiver.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View centerView = findCenterView(itemReceiver);
        if (centerView == null) {
            return -1;
        }
        int currentPosition = getTypeId.ItemReceiver.getPosition(centerView);
        if (currentPosition == -1) {
            return -1;
        }
        // The vector toward the last item gives the layout direction; a negative component flips
        // the delta for reversed layouts.
        PointF vector = ((getTypeId.ExtraBinderRequestResultReceiver.write) itemReceiver).computeScrollVector(itemCount - 1);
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
        if (itemReceiver.canScrollVertically()) {
            int verticalDelta = calculateDelta(itemReceiver, getVerticalHelper(itemReceiver), 0, velocityY);
            if (vector.y < 0.0f) {
                verticalDelta = -verticalDelta;
            }
            // When both axes scroll, the vertical delta overwrites the horizontal one.
            delta = verticalDelta;
        }
        if (delta == 0) {
            return -1;
        }
        // Clamped into the range 0 to itemCount - 1.
        int targetPosition = currentPosition + delta;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition >= itemCount) {
            return itemCount - 1;
        }
        return targetPosition;
    }

    @Override // o.getValueAsInt
    public View findCenterView(getTypeId.ItemReceiver itemReceiver) {
        if (itemReceiver.canScrollVertically()) {
            return findClosestView(itemReceiver, getVerticalHelper(itemReceiver));
        }
        if (itemReceiver.canScrollHorizontally()) {
            return findClosestView(itemReceiver, getHorizontalHelper(itemReceiver));
        }
        return null;
    }

    /**
     * Converts the fling distance into a count of items, using the average extent of the attached
     * children.
     */
    private int calculateDelta(getTypeId.ItemReceiver itemReceiver, getObjectId helper, int velocityX, int velocityY) {
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        getCurrentToken childHelper = itemReceiver.childHelper;
        // Hidden children are excluded from the count.
        int childCount = childHelper != null ? childHelper.callback.getChildCount() - childHelper.hiddenViews.size() : 0;
        float distancePerChild;
        if (childCount != 0) {
            int minPosition = Integer.MAX_VALUE;
            int maxPosition = Integer.MIN_VALUE;
            View minView = null;
            View maxView = null;
            for (int index = 0; index < childCount; index++) {
                getCurrentToken current = itemReceiver.childHelper;
                View child;
                if (current != null) {
                    int offset = current.getOffset(index);
                    child = current.callback.getChildAt(offset);
                } else {
                    child = null;
                }
                int position = getTypeId.ItemReceiver.getPosition(child);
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
                    // For example, children at positions 3 to 6 spanning 400 px give 100 px per
                    // item.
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
        // Uses whichever axis has the larger absolute distance, rounded to the nearest item.
        return Math.round((Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1]) / distancePerChild);
    }

    private static View findClosestView(getTypeId.ItemReceiver itemReceiver, getObjectId helper) {
        getCurrentToken childHelper = itemReceiver.childHelper;
        int index = 0;
        int childCount = childHelper != null ? childHelper.callback.getChildCount() - childHelper.hiddenViews.size() : 0;
        if (childCount == 0) {
            return null;
        }
        int startAfterPadding = helper.getStartAfterPadding();
        int halfSpace = helper.getTotalSpace() / 2;
        int closestDistance = Integer.MAX_VALUE;
        View closest = null;
        for (; index < childCount; index++) {
            getCurrentToken current = itemReceiver.childHelper;
            View child;
            if (current != null) {
                int offset = current.getOffset(index);
                child = current.callback.getChildAt(offset);
            } else {
                child = null;
            }
            // The distance is absolute, so a child before the center and one after it are treated
            // alike.
            int distance = Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - (startAfterPadding + halfSpace));
            if (distance < closestDistance) {
                closest = child;
                closestDistance = distance;
            }
        }
        return closest;
    }

    private getObjectId getVerticalHelper(getTypeId.ItemReceiver itemReceiver) {
        getObjectId verticalHelper = this.verticalHelper;
        // The cached helper is rebuilt whenever the layout manager changes, because each helper is
        // bound to one layout manager.
        if (verticalHelper == null || verticalHelper.layoutManager != itemReceiver) {
            this.verticalHelper = new getObjectId$1(itemReceiver);
        }
        return this.verticalHelper;
    }

    private getObjectId getHorizontalHelper(getTypeId.ItemReceiver itemReceiver) {
        getObjectId horizontalHelper = this.horizontalHelper;
        if (horizontalHelper == null || horizontalHelper.layoutManager != itemReceiver) {
            this.horizontalHelper = new getObjectId$5(itemReceiver);
        }
        return this.horizontalHelper;
    }
}
