package o;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart, as the legend renderer reads them. */
public class ChartDataSets<T extends DataSet> {
    public List<T> dataSets;

    public ChartDataSets(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= this.dataSets.size() ? null : this.dataSets.get(index);
    }
}
