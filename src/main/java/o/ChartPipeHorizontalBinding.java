package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.charts.AEChartPipeHorizontalPresenter;

/**
 * Binding of the horizontal pipe chart layout (element_ae_chart_pipe_horizontal): the pipe (the first commit's app.GradientProgressBar) and, bound
 * from the presenter's element, the two labels above it.
 */
public abstract class ChartPipeHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final app.GradientProgressBar chart;

    protected AEChartPipeHorizontalPresenter presenter;

    protected ChartPipeHorizontalBinding(Object bindingComponent, View root, app.GradientProgressBar chart) {
        super(bindingComponent, root, 0);
        this.chart = chart;
    }

    // The generated subclass keeps no dirty state of its own to reset: a full rebind is requested.
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
