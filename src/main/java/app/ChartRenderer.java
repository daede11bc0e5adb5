/*
 * Declares what a chart needs from one series of entries of type T. It covers range bounds for
 * scaling the axes, entry lookup by index or by position, and styling for drawn values, legend
 * forms, icons and highlights. Implementations decide how bounds are computed and how positions
 * map to entries.
 */
package app;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

/**
 * T is bounded by ChartEntry, so every lookup method returns an entry of the series' own concrete
 * type rather than a bare ChartEntry.
 */
public interface ChartRenderer<T extends ChartEntry> {
    int getColor(int index);

    T getEntryNear(float x, float y);

    void setValueTextSize(float size);

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor(int index);

    int getEntryIndex(T entry);

    List<T> getEntriesAt(float x);

    void setDrawValues(boolean enabled);

    int getEntryCount();

    ChartAxis.Dependency getAxisDependency();

    ValueFormatter getValueFormatter();

    float getYMin();

    List<Integer> getColors();

    float getYMax();

    LegendForm getLegendForm();

    Typeface getTypeface();

    String getLabel();

    float getXMin();

    boolean isVisible();

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    boolean hasValueFormatter();

    float getXMax();

    float getFormSize();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();

    ChartGeometry.Point getIconsOffset();

    /**
     * Unlike getEntryNear, the caller passes an EntryLookup.Rounding that picks the entry when no
     * exact match exists.
     */
    T findEntry(float x, float y, EntryLookup.Rounding rounding);

    void calculateBounds(float from, float to);

    float getValueTextSize();

    int getHighlightColor();

    T getEntryForIndex(int index);
}
