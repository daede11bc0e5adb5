package o;

/** A bar data set whose bars stack several values, each with its own color and name. */
public interface StackedDataSet extends DataSet {
    boolean isStacked();

    String[] getStackLabels();

    int getStackSize();
}
