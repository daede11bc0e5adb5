/*
 * Holds one chart point whose x and y are fixed at construction.
 */
package app;

/** One chart value at x,y. */
public class DataEntry {
    private final float x;
    private final float y;

    public DataEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }
}
