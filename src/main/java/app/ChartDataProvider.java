package app;

/** A chart whose data the highlighter reads: its plot data and the transformer of each y axis side. */
public interface ChartDataProvider extends ChartInfo {
    ValueTransformer getTransformer(VerticalAxis.Side side);

    PlotData getPlotData();
}
