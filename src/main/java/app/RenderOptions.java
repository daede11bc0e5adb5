package app;

/** The chart viewport under the name the data renderers are given it. */
public class RenderOptions extends o.ChartViewport {
}
