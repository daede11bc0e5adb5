package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_info_text_rounded_grey (muci.ui mapper): its root, with no variables.
 */
public class ViewInfoTextRoundedGreyBinding extends ViewsBinding {
  public ViewInfoTextRoundedGreyBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
