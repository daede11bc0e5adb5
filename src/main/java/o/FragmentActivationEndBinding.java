/*
 * Binds the activation end layout: it maps the call-to-action button out of the view tree and,
 * once setView is called, routes that button's clicks to the view's onCtaClick.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_activation_end: the end of the activation and its call to action,
 * handed to the attached ActivationEndView.
 */
public final class FragmentActivationEndBinding extends ViewsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ctaButton, 1);
  }

  public final Button ctaButton;

  public FragmentActivationEndBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-slot array from the tree; the id table puts ctaButton at index 1,
    // which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentActivationEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.ctaButton = (Button) bindings[1];
  }

  public void setView(ActivationEndView view) {
    ctaButton.setOnClickListener(v -> view.onCtaClick());
  }
}
