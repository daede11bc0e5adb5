/*
 * Holds a chart's data series in a list and returns one by its position.
 */
package app;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart. */
public class ChartData {
    public List<DataSeries> dataSets;

    public ChartData(List<DataSeries> dataSets) {
        // A null list becomes an empty one, so get by index never meets null.
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public DataSeries getDataSet(int index) {
        return this.dataSets.get(index);
    }
}
