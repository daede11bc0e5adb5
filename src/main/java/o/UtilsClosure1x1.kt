/*
 * Binds a layout made of a LinearLayout and two LabelViews that has no variables. setVariable
 * accepts any id, executeBindings only clears the dirty flags, and hasPendingBindings reports true
 * until that first pass runs.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R

public class UtilsClosure1x1 : DaysTimeBinding {
  private val linear: LinearLayout

  private var dirtyFlags: Long = -1

  /**
   * mapBindings fills 3 slots: slot 0 is cast to the LinearLayout, and slots 1 and 2 are the days
   * and time views, placed by the indices in SPARSE_INT_ARRAY.
   */
  public constructor(bindingComponent: BindingComponent?, root: View) : this(bindingComponent, root,
      mapBindings(bindingComponent, root, 3, null, SPARSE_INT_ARRAY)) {
  }

  private constructor(bindingComponent: BindingComponent?, root: View, bindings: Array<Any?>) :
      super(bindingComponent, root, bindings[1] as LabelView, bindings[2] as LabelView) {
    this.linear = bindings[0] as LinearLayout
    this.linear.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Setting dirty bit 0x1 makes the rebind requested below count as pending until
    // executeBindings clears it.
    synchronized(this) {
      dirtyFlags = 0x1L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  protected override fun executeBindings(): Unit {
    synchronized(this) {
      dirtyFlags = 0
    }
  }

  /**
   * This returns true for any id, so every variable appears accepted even though nothing is
   * stored.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    return true
  }
  /**
   * Returning false for every field means no field change marks this binding dirty.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  public companion object {
    private val SPARSE_INT_ARRAY: SparseIntArray

    init {
      SPARSE_INT_ARRAY = SparseIntArray()
      SPARSE_INT_ARRAY.put(R.id.days, 1)
      SPARSE_INT_ARRAY.put(com.microblink.library.R.id.time, 2)
    }
  }
}
