package o;

import android.graphics.DashPathEffect;

import java.util.List;

/** A chart data set as its legend shows it: colors, entry count, label and form. */
public interface DataSet {
    List<Integer> getColors();

    int getEntryCount();

    String getLabel();

    LegendSettings.Form getForm();

    float getFormSize();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();
}
