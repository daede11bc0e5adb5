package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the bar overview chart layout (element_ae_chart_bar_overview): its chart view, which
 * is the layout's root.
 */
public abstract class BarOverviewBinding extends ViewDataBinding {
    @NonNull
    public final BarOverviewChart chartView;

    protected BarOverviewBinding(Object bindingComponent, View root, BarOverviewChart chartView) {
        super(bindingComponent, root, 0);
        this.chartView = chartView;
    }

    // The generated subclass keeps no dirty state of its own to reset: a full rebind is requested.
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
