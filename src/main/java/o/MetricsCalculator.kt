package o

/**
 * The window-metrics source o.LayoutInfoTrackerImpl is constructed with (it keeps it and reads
 * nothing from it); written empty.
 */
interface MetricsCalculator
