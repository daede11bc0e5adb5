/*
 * Binds an m-token order's description to the row's toggle view. setDescription, or setVariable
 * with a description, stores it, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the flags under the object's lock and writes the title and the text, joined by
 * a line break, into the toggle view. The constructor calls invalidateAll, so the first pass
 * always writes the text, even as null when no description has been set.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter;
import o.BaseDetailBinding;
import o.ToggleView;

/**
 * Binding of layout item_order_description (muci.ae mapper): an m-token order's description,
 * its title over its text, in the one toggle view of the row.
 */
public class ItemOrderDescriptionBinding extends BaseDetailBinding {
  private long mDirtyFlags = -1L;

  public ItemOrderDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    // The root and the toggle view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemOrderDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ToggleView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.toggleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every bit with the full-rebind bit 0x2; setDescription adds 0x1, and
      // executeBindings writes the text when either is set (mask 0x3).
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variable id is never checked. Any OrderDetailDescription is accepted, while any other
    // object, or null, is refused with false.
    if (variable instanceof OrderDetailsAdapter.OrderDetail.OrderDetailDescription) {
      setDescription((OrderDetailsAdapter.OrderDetail.OrderDetailDescription) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDescription(OrderDetailsAdapter.OrderDetail.OrderDetailDescription description) {
    this.description = description;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared inside the lock, so a description set during the pass adds fresh
      // bits and its own rebind request instead of being wiped.
      mDirtyFlags = 0;
    }
    OrderDetailsAdapter.OrderDetail.OrderDetailDescription description = this.description;
    if ((dirtyFlags & 0x3L) != 0) {
      toggleView.setText(description == null ? null : description.getTitle() + "\n" + description.getDescription());
    }
  }
}
