package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the line chart layout (element_ae_chart_line): the chart, the progress bar shown
 * until its data is drawn, and the root container holding both.
 */
public abstract class ChartProgressBindingBase extends ViewDataBinding {
    public final ChartContent chart;
    public final FrameLayout container;
    public final ProgressBar progress;

    protected ChartProgressBindingBase(Object bindingComponent, View root, ChartContent chart, FrameLayout container, ProgressBar progress) {
        super(bindingComponent, root, 0);
        this.chart = chart;
        this.container = container;
        this.progress = progress;
    }

    /** The container under the name the line chart presenter reads it by. */
    public FrameLayout getChartContainer() {
        return container;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
