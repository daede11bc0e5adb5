package app;

/** How an x between two entries picks one. */
public final class SeriesLookup {
    public enum Rounding { UP, DOWN, CLOSEST }

    private SeriesLookup() {
    }
}
