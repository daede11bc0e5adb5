package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_action_menu_bottom (muci.ui mapper; o.ActionMenuFragment's menu sheet): the container
 * its action rows go in, and the click handler it is given (the rows take their clicks themselves).
 */
public class FragmentActionMenuBottomBinding extends ViewsBinding {
  public final ViewGroup container;
  private View.OnClickListener clickHandler;

  public FragmentActionMenuBottomBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    container = root.findViewById(R.id.container);
  }

  public void setClickHandler(View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }
}
