package app;

import java.util.List;

/** A data set as the highlighter looks entries up in it, sorted by x. */
public interface DataSeries {
    boolean isHighlightEnabled();

    /** All entries at exactly this x. */
    List<DataEntry> entriesForX(float x);

    /** The entry at x, or the nearest one by the rounding; among equal x the one nearest closestToY. */
    DataEntry entryForX(float x, float closestToY, SeriesLookup.Rounding rounding);

    VerticalAxis.Side getAxisSide();
}
