/*
 * Maps a three-view picker layout, passing the picker and error text views to ControllerBinding
 * and keeping the root LinearLayout. The companion table puts R.id.picker at position 1 and
 * R.id.textError at 2, with 0 for the root. Flag 0x2, set in init, keeps hasPendingBindings true
 * until executeBindings clears the flags. No values are pushed into the views.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEIconPickerPresenter

public class PickerBindingImpl private constructor(_bindingComponent: BindingComponent?, _root: View, os: Array<out Any?>) : ControllerBinding(_bindingComponent, _root, os[1] as PickerView, os[2] as StyledTextView) {

    public constructor(_bindingComponent: BindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, PickerBindingImpl.sViewsWithIds))

    private var dirtyFlags = -1L

    private val linearLayout: LinearLayout

    init {
        this.linearLayout = os[0] as LinearLayout
        linearLayout.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override public fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (18 == variableId) {
            // Variable 18 must be an AEIconPickerPresenter or null, because the cast runs before
            // true is returned. Other ids return false.
            val presenter = variable as AEIconPickerPresenter?
            return true
        }
        return false
    }

    override public fun onFieldChange(variableId: Int, variable: Any?, propertyId: Int): Boolean {
        return false
    }

    override public fun executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L
        }
    }

    public companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            // These entries exist before any instance is built, because companion initialisation
            // precedes the constructor's mapBindings call.
            PickerBindingImpl.sViewsWithIds.put(R.id.picker, 1)
            PickerBindingImpl.sViewsWithIds.put(R.id.textError, 2)
        }
    }
}
