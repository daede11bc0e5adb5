package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_activation_start: the start of the activation: its call to action,
 * the manual entry of the activation code (ac, shown when the view allows it) and the secondary
 * call to action, handed to the attached ActivateOnboardingView.
 */
public final class FragmentActivateOnboardingBinding extends ViewsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ctaButton, 1);
    sViewsWithIds.put(R.id.ac, 2);
    sViewsWithIds.put(R.id.secondaryCtaButton, 3);
  }

  public final Button ctaButton;
  public final Button ac;
  public final Button secondaryCtaButton;

  public FragmentActivateOnboardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentActivateOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.ctaButton = (Button) bindings[1];
    this.ac = (Button) bindings[2];
    this.secondaryCtaButton = (Button) bindings[3];
  }

  public void setView(ActivateOnboardingView view) {
    ctaButton.setOnClickListener(v -> view.onCtaClick());
    ac.setVisibility(view.isManualEntryAllowed() ? View.VISIBLE : View.GONE);
    ac.setOnClickListener(v -> view.onPrimaryAction(true));
    secondaryCtaButton.setOnClickListener(v -> view.onSecondaryCtaClick());
  }
}
