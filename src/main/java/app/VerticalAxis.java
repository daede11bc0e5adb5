package app;

/** The y axes of a chart; a data set is plotted against the left or the right one. */
public final class VerticalAxis {
    public enum Side { LEFT, RIGHT }

    private VerticalAxis() {
    }
}
