package o;

/** The chart viewport under the name the legend renderer is given it. */
public class ChartAnimator extends ChartViewport {
}
