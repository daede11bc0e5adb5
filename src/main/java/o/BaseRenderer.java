package o;

/** Base of the chart legend renderer: the viewport it lays out against. */
public abstract class BaseRenderer {
    protected final ChartAnimator viewPort;

    public BaseRenderer(ChartAnimator viewPort) {
        this.viewPort = viewPort;
    }
}
