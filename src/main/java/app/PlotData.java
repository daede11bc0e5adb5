package app;

import java.util.List;

/** The data of a chart with x/y axes. */
public class PlotData extends ChartData {
    public PlotData(List<DataSeries> dataSets) {
        super(dataSets);
    }
}
