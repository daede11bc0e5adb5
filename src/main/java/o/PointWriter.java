package o;

public class PointWriter {
    /**
     * Only diffOffsetX moves the viewport; the other arguments are ignored.
     */
    public void write(float diffOffsetX, float diffOffsetY, float verticalAlignment, Viewport viewPort) {
        // only the horizontal offset is applied
        viewPort.translate(diffOffsetX, 0.0f);
    }
}
