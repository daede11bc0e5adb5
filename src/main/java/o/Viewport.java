package o;

/** The chart viewport under the name the category-axis renderer uses. */
public class Viewport extends ChartViewport {
}
