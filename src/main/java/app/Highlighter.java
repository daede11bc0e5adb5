package app;

/** Finds the chart value a touch at x,y (pixels) points at, or null. */
public interface Highlighter {
    HighlightPoint getHighlight(float x, float y);
}
