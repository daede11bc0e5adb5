package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEButtonPresenter;

/**
 * Holds a ManufacturerView bound to an AEButtonPresenter.
 */
public abstract class CloseSessionsBinding extends ViewDataBinding {
    protected AEButtonPresenter presenter;
    public final ManufacturerView manufacturerView;

    protected CloseSessionsBinding(Object obj, View view, ManufacturerView manufacturerView) {
        super(obj, view, 0);
        this.manufacturerView = manufacturerView;
    }

    /** The implementation marks what changed itself; this schedules the pass that binds it. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
