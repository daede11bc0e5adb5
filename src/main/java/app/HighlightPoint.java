package app;

/** A highlighted value: its x,y, where it is drawn, its data set and the y axis side. */
public class HighlightPoint {
    public final float x;
    public final float y;
    public final float drawX;
    public final float drawY;
    public final int dataSetIndex;
    public final VerticalAxis.Side axis;

    public HighlightPoint(float x, float y, float drawX, float drawY, int dataSetIndex, VerticalAxis.Side axis) {
        this.x = x;
        this.y = y;
        this.drawX = drawX;
        this.drawY = drawY;
        this.dataSetIndex = dataSetIndex;
        this.axis = axis;
    }
}
