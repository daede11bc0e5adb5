/*
 * Maps the login layout's six views to fields. The static table gives each view id a slot from 1
 * to 6, mapBindings fills a seven-slot array from the root using it, and the private constructor
 * casts each slot to its view type. Slot 0 is never read here.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_login (muci.ae mapper): the PIN login form (title, PIN input, its error, the login and
 * forgot-PIN buttons), with no variables.
 */
public final class FragmentLoginBinding extends ViewsBinding {
  /**
   * Each slot must stay below the 7 passed to mapBindings and match the cast in the private
   * constructor; a view of another type at a slot throws ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.pinInput, 2);
    sViewsWithIds.put(R.id.errorText, 3);
    sViewsWithIds.put(R.id.loginButton, 4);
    sViewsWithIds.put(R.id.forgotPinButton, 5);
    sViewsWithIds.put(R.id.noticeText, 6);
  }

  public final TextView titleView;
  public final EditText pinInput;
  public final TextView errorText;
  public final Button loginButton;
  public final Button forgotPinButton;
  public final TextView noticeText;

  public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings runs as an argument of this(...), the only way to build the array before the
    // superclass constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.titleView = (TextView) bindings[1];
    this.pinInput = (EditText) bindings[2];
    this.errorText = (TextView) bindings[3];
    this.loginButton = (Button) bindings[4];
    this.forgotPinButton = (Button) bindings[5];
    this.noticeText = (TextView) bindings[6];
  }
}
