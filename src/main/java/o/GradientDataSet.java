package o;

/** A data set filled with a two-color gradient; the legend shows both colors. */
public interface GradientDataSet extends DataSet {
    int getTopColor();

    int getBottomColor();
}
