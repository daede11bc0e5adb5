package app;

import java.util.List;

/** The data of a bar chart. */
public class ExtendedData extends PlotData {
    public ExtendedData(List<DataSeries> dataSets) {
        super(dataSets);
    }
}
