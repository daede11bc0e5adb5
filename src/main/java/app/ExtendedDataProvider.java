/*
 * Chart data provider that also supplies ExtendedData and reports whether the chart is stacked and
 * inverted.
 */
package app;

public interface ExtendedDataProvider extends ChartDataProvider {
    ExtendedData getExtendedData();

    boolean isStacked();

    boolean isInverted();
}
