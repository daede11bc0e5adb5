package app;

import android.graphics.Paint;

/**
 * Base of the renderers that draw a chart's data: the chart's animation settings, its viewport
 * (the content rect the data is drawn in) and the paint the data is drawn with.
 */
public abstract class DataRenderer {
    protected final RenderParams animator;
    protected final RenderOptions viewPort;
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(RenderParams animator, RenderOptions viewPort) {
        this.animator = animator;
        this.viewPort = viewPort;
        this.renderPaint.setStyle(Paint.Style.FILL);
    }
}
