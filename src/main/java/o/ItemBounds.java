package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Overall X/Y extremes and per-side X extremes, computed only by calculateBounds. Changing the
 * list or its sets later leaves these values stale until it runs again.
 */
public abstract class ItemBounds<T extends ItemSet<? extends Element>>
{

    /**
     * Largest getMaxX() over all item sets
     */
    public float maxX;
    /**
     * Smallest getMinX() over all item sets
     */
    public float minX;

    /**
     * Largest getMaxY() over all item sets
     */
    public float maxY;

    /**
     * Smallest getMinY() over all item sets
     */
    public float minY;

    public List<T> items;

    /**
     * Largest getMaxX() over the item sets on the left side
     */
    private float leftMax;
    /**
     * Smallest getMinX() over the item sets on the left side
     */
    private float leftMin;

    /**
     * Largest getMaxX() over the item sets on the right side
     */
    private float rightMax;
    /**
     * Smallest getMinX() over the item sets on the right side
     */
    private float rightMin;

    public ItemBounds()
    {
        // -Float.MAX_VALUE is the lowest start, since Float.MIN_VALUE is the smallest positive
        // float. Any real value replaces a sentinel on the first comparison.
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;

        leftMax = -Float.MAX_VALUE;
        leftMin = Float.MAX_VALUE;
        rightMax = -Float.MAX_VALUE;
        rightMin = Float.MAX_VALUE;

        // This constructor never calls calculateBounds, so all bounds stay at the sentinels until
        // it is called.
        items = new ArrayList<>();
    }

    public ItemBounds(List<T> items)
    {
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;

        leftMax = -Float.MAX_VALUE;
        leftMin = Float.MAX_VALUE;
        rightMax = -Float.MAX_VALUE;
        rightMin = Float.MAX_VALUE;

        // The list is kept by reference, not copied. A null list is accepted, and the bounds then
        // stay at the sentinels.
        this.items = items;
        calculateBounds();
    }

    //-------------------------//
    // calculateBounds
    //-------------------------//
    public void calculateBounds()
    {
        // With a null list every bound keeps its previous value.
        if (items == null) {
            return;
        }

        // Reset the overall extrema
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;

        for (T item : items) {
            updateBounds(item);
        }

        // Recompute the left side extrema
        leftMax = -Float.MAX_VALUE;
        leftMin = Float.MAX_VALUE;

        // Side extremes are rebuilt counting only sets whose side is exactly LEFT. The search
        // result seeds them, and the loop visits it again with no effect.
        ItemSet left = findLeft(items);
        if (left != null) {
            leftMax = left.getMaxX();
            leftMin = left.getMinX();

            for (T item : items) {
                if (item.getSide() == Axis.Side.LEFT) {
                    if (item.getMinX() < leftMin) {
                        leftMin = item.getMinX();
                    }
                    if (item.getMaxX() > leftMax) {
                        leftMax = item.getMaxX();
                    }
                }
            }
        }

        // Recompute the right side extrema
        rightMax = -Float.MAX_VALUE;
        rightMin = Float.MAX_VALUE;

        ItemSet right = findRight(items);
        if (right != null) {
            rightMax = right.getMaxX();
            rightMin = right.getMinX();

            for (T item : items) {
                if (item.getSide() == Axis.Side.RIGHT) {
                    if (item.getMinX() < rightMin) {
                        rightMin = item.getMinX();
                    }
                    if (item.getMaxX() > rightMax) {
                        rightMax = item.getMaxX();
                    }
                }
            }
        }
    }

    //--------//
    // getMin
    //--------//
    public final float getMin(Axis.Side side)
    {
        // Falls back to the other side when this side had no sets. Example: no LEFT sets and right
        // minX values 2 and 5 give getMin(LEFT) = 2. With no sets at all it returns
        // Float.MAX_VALUE. Any side other than LEFT, null included, reads the right values.
        if (side == Axis.Side.LEFT) {
            if (leftMin == Float.MAX_VALUE) {
                return rightMin;
            } else {
                return leftMin;
            }
        } else {
            if (rightMin == Float.MAX_VALUE) {
                return leftMin;
            } else {
                return rightMin;
            }
        }
    }

    //--------//
    // getMax
    //--------//
    public final float getMax(Axis.Side side)
    {
        // Mirrors getMin. With no sets at all it returns -Float.MAX_VALUE.
        if (side == Axis.Side.LEFT) {
            if (leftMax == -Float.MAX_VALUE) {
                return rightMax;
            } else {
                return leftMax;
            }
        } else {
            if (rightMax == -Float.MAX_VALUE) {
                return leftMax;
            } else {
                return rightMax;
            }
        }
    }

    //------------//
    // getTypeFor //
    //------------//
    /**
     * Returns the element that the given point refers to.
     *
     * @param pt point holding the item set index and the coordinates
     * @return the element, or null if the set index is past the end of the list
     */
    public final Element getTypeFor(ItemPoint pt)
    {
        // items must be non-null here. A negative setIndex is not checked, so List.get throws
        // IndexOutOfBoundsException.
        if (pt.setIndex >= items.size()) {
            return null;
        }

        final T item = items.get(pt.setIndex);

        return item.getElementAt(
                pt.x,
                pt.y);
    }

    //--------//
    // getItem
    //--------//
    public final T getItem(int index)
    {
        // Unlike getTypeFor, this tolerates a null list and a negative index, returning null.
        if ((items == null) || (index < 0) || (index >= items.size())) {
            return null;
        }

        return items.get(index);
    }

    //--------------//
    // updateBounds //
    //--------------//
    private void updateBounds(T item)
    {
        if (maxX < item.getMaxX()) {
            maxX = item.getMaxX();
        }

        if (minX > item.getMinX()) {
            minX = item.getMinX();
        }

        if (maxY < item.getMaxY()) {
            maxY = item.getMaxY();
        }

        if (minY > item.getMinY()) {
            minY = item.getMinY();
        }

        // Any side other than LEFT, null included, counts toward the right extremes here.
        if (item.getSide() == Axis.Side.LEFT) {
            if (leftMax < item.getMaxX()) {
                leftMax = item.getMaxX();
            }
            if (leftMin > item.getMinX()) {
                leftMin = item.getMinX();
            }
        } else {
            if (rightMax < item.getMaxX()) {
                rightMax = item.getMaxX();
            }
            if (rightMin > item.getMinX()) {
                rightMin = item.getMinX();
            }
        }
    }

    //-----------//
    // findLeft //
    //-----------//
    /**
     * Returns the first item set on the left side.
     *
     * @return the item set, or null if nothing found
     */
    private static ItemSet findLeft(List list)
    {
        // Raw list, so every element must be an ItemSet or the cast throws ClassCastException.
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            final ItemSet box2 = (ItemSet) it.next();
            if (box2.getSide() == Axis.Side.LEFT) {
                return box2;
            }
        }

        return null;
    }

    //------------//
    // findRight //
    //------------//
    /**
     * Returns the first item set on the right side.
     *
     * @return the item set, or null if nothing found
     */
    private static ItemSet findRight(List list)
    {
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            final ItemSet box2 = (ItemSet) it.next();
            if (box2.getSide() == Axis.Side.RIGHT) {
                return box2;
            }
        }

        return null;
    }

    /**
     * Sums getCount() over all item sets
     * @return the sum
     */
    public final int sumOfAccess() {
        // items must be non-null. The int sum wraps silently if the counts overflow it.
        int total = 0;
        for (T itemImpl : items) {
            total += itemImpl.getCount();
        }
        return total;
    }
}
