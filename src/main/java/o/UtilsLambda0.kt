/*
 * Concrete UtilsBase binding that shows the bound IconPickerItem's label in the checkable
 * LabelView. bindItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and passes the label to
 * WhitelistBindings.setWhitelist.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.Space
import hr.telleza.android.jimba.mUCI.si.R

public class UtilsLambda0 : UtilsBase {
  private var dirtyFlags: Long = -1

  public constructor(bindingComponent: BindingComponent?, root: View) : this(bindingComponent, root,
      mapBindings(bindingComponent, root, 5, null, SPARSE_INT_ARRAY)) {
  }

  /**
   * The slot order differs from the parameter order: slot 0 is the RootLayout, slot 1 is the
   * checkable LabelView, and slots 2 to 4 are the check, errorView and space ids from
   * SPARSE_INT_ARRAY.
   */
  private constructor(bindingComponent: BindingComponent?, root: View, bindings: Array<Any?>) :
      super(bindingComponent, root, bindings[2] as CheckView, bindings[3] as View,
      bindings[1] as LabelView, bindings[0] as RootLayout, bindings[4] as Space) {
    this.checkable.setTag(null)
    this.translate.setTag(null)
    root.setTag(R.id.dataBinding, this)
    synchronized(this) {
      // Bit 0x2 marks the initial pass, so the first executeBindings sets the label even if no
      // item was bound, in which case it passes null.
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    // Only variable id 12 is handled; any other id returns false, telling the caller the variable
    // was not taken.
    when(variableId) {
      12 -> {
        bindItem(variable as IconPickerItem?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun bindItem(item: IconPickerItem?) {
    this.item = item
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(12)
    super.requestRebind()
  }

  protected override fun executeBindings(): Unit {
    // Flags are read and reset in one synchronized block, so a bindItem call that arrives during
    // the pass sets fresh bits for the next rebind.
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    var whitelist: String? = null
    val item: IconPickerItem? = this.item
    // The mask 0x3 matches both bit 0x1 (item changed) and bit 0x2 (first pass), so flags of 0x2
    // alone still push the label; a null item leaves whitelist null.
    if ((dirtyFlags and 0x3L) != 0L) {
      if(item != null) {
        whitelist = item.label
      }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      WhitelistBindings.setWhitelist(this.checkable, whitelist)
    }
  }
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public companion object {
    private val SPARSE_INT_ARRAY: SparseIntArray

    init {
      SPARSE_INT_ARRAY = SparseIntArray()
      SPARSE_INT_ARRAY.put(R.id.check, 2)
      SPARSE_INT_ARRAY.put(R.id.errorView, 3)
      SPARSE_INT_ARRAY.put(R.id.space, 4)
    }
  }
}
