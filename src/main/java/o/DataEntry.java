package o;

/** A chart entry with its label. */
public class DataEntry {
    public String label;

    public DataEntry(String label) {
        this.label = label;
    }
}
