package o;

/** A data set with one color per entry (a pie), whose entries carry labels. */
public interface EntryDataSet extends DataSet {
    DataEntry getEntryForIndex(int index);
}
