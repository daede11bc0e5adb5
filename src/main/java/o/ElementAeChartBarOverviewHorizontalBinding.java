package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout element_ae_chart_bar_overview_horizontal (muci.ui mapper): its root, the chart
 * view, with no variables.
 */
public class ElementAeChartBarOverviewHorizontalBinding extends ViewDataBinding {
  private long mDirtyFlags = -1L;

  public final HorizontalBarOverviewChart chartView;

  public ElementAeChartBarOverviewHorizontalBinding(DataBindingComponent bindingComponent, View root) {
    // One slot for the root, with no includes and no views by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ElementAeChartBarOverviewHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    chartView = (HorizontalBarOverviewChart) bindings[0];
    chartView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables: every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so executing only clears the dirty state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
