/*
 * Binding for element_ae_exchange_rate that looks its views up by id instead of mapping them: the
 * root is the column, and the first rate and rate container come from findViewById.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import shared.ExchangeRateBinding;
import shared.ExchangeRateItemView;

/**
 * Binding of layout element_ae_exchange_rate (muci.ui mapper): its column, first rate and further rates; no variables.
 */
public class ElementAeExchangeRateBinding extends ExchangeRateBinding {
  public ElementAeExchangeRateBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (LinearLayout) root, (ExchangeRateItemView) root.findViewById(R.id.firstRate),
        (LinearLayout) root.findViewById(R.id.rateContainer));
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No dirty state is kept, so there is never anything to rebind, and hasPendingBindings always
   * reports none.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
