package o;

/** A width and a height: a measured legend label or line, or a symbol size. */
public final class Dimension {
    public final float width;
    public final float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
