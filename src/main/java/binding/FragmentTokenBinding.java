/*
 * Follows the same pattern for the token scan layout. A static table gives four view ids slots 1
 * to 4, mapBindings fills a five-slot array from the root, and the private constructor casts each
 * slot into a public field.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_token (muci.ae mapper): the token's scan screen (o.BaseScanLayout): its
 * illustration, title, description and button, with no variables.
 */
public class FragmentTokenBinding extends ViewsBinding {
  /**
   * Slots here must be below the 5 passed to mapBindings and agree with the casts below; slot 0 is
   * left unused.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.illustrationView, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.descriptionView, 3);
    sViewsWithIds.put(R.id.ctaButton, 4);
  }

  public final ImageView illustrationView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final Button ctaButton;

  public FragmentTokenBinding(DataBindingComponent bindingComponent, View root) {
    // Building the array inside this(...) lets it exist before super runs, so the final fields can
    // be assigned in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    // Casting a null slot succeeds, so a view absent from the layout leaves its field null rather
    // than failing here.
    this.illustrationView = (ImageView) bindings[1];
    this.titleView = (TextView) bindings[2];
    this.descriptionView = (TextView) bindings[3];
    this.ctaButton = (Button) bindings[4];
  }
}
