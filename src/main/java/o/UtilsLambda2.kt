/*
 * Binds a layout whose RootLayout holds a barrier and three LabelViews (startLine, endLine,
 * currency) and has no variables. setVariable accepts every id, executeBindings only clears the
 * dirty flags, and hasPendingBindings stays true only until that first pass.
 */
package o

import android.util.SparseIntArray
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R

public class UtilsLambda2 : CurrencyLineBinding {
  private val translate: RootLayout

  private var dirtyFlags: Long = -1

  public constructor(bindingComponent: BindingComponent?, root: View) : this(bindingComponent, root,
      mapBindings(bindingComponent, root, 5, null, SPARSE_INT_ARRAY)) {
  }

  /**
   * The superclass takes slots 2, 4, 3 and 1, which are barrier, currency, endLine and startLine
   * according to SPARSE_INT_ARRAY; slot 0 is the root RootLayout.
   */
  private constructor(bindingComponent: BindingComponent?, root: View, bindings: Array<Any?>) :
      super(bindingComponent, root, bindings[2] as BarrierView, bindings[4] as LabelView,
      bindings[3] as LabelView, bindings[1] as LabelView) {
    this.translate = bindings[0] as RootLayout
    this.translate.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Dirty bit 0x1 makes the rebind requested below count as pending until executeBindings runs.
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
      SPARSE_INT_ARRAY.put(R.id.startLine, 1)
      SPARSE_INT_ARRAY.put(R.id.barrier, 2)
      SPARSE_INT_ARRAY.put(R.id.endLine, 3)
      SPARSE_INT_ARRAY.put(R.id.currency, 4)
    }
  }
}
