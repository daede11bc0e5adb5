/*
 * Axis-aligned rectangle held as public, mutable float min and max corners, with a point test;
 * nothing here checks that min is at most max.
 */
package app;

public final class Bounds
{
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    
    public Bounds(final float minX, final float minY, final float maxX, final float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }
    
    // Inclusive on all edges.
    public final boolean contains(final float f, final float f2) {
        // Example: with bounds 0,0 to 10,5, the point (10, 5) is inside, while (10.5, 2) fails the
        // x test and y is not checked.
        return RangeUtils.isWithin((Comparable)f, (Comparable)this.minX, (Comparable)this.maxX, true, true) && RangeUtils.isWithin((Comparable)f2, (Comparable)this.minY, (Comparable)this.maxY, true, true);
    }
}
