/*
 * Read-only view of a chart's data, its visible-count limit, its maximum highlight distance and
 * its lower and upper limits.
 */
package app;

public interface ChartInfo {
    int getVisibleCountLimit();

    ChartData getData();

    float getMaxHighlightDistance();

    float getLowerLimit();

    float getUpperLimit();
}
