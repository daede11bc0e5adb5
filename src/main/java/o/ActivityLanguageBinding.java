/*
 * Maps the language settings layout's views once and keeps the fragment container by its id; bind
 * builds the binding with no binding component.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/** Binding of layout activity_language_settings: the container the language screen's fragment goes in; no variables. */
public final class ActivityLanguageBinding extends ViewsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the container's id maps to slot 1, matching the two-slot array below.
    sViewsWithIds.put(R.id.fragmentContainer, 1);
  }

  public final FrameLayout fragmentContainer;

  public ActivityLanguageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    // The cast assumes the layout's fragmentContainer is a FrameLayout.
    this.fragmentContainer = (FrameLayout) bindings[1];
  }

  public static ActivityLanguageBinding bind(View view) {
    return new ActivityLanguageBinding(null, view);
  }
}
