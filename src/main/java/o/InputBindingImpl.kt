/*
 * Maps a four-view input layout and hands its text input layout, input field and action view to
 * PickerBinding, keeping the root RelativeLayout itself. The id table in the companion assigns
 * R.id.textInputLayout, R.id.input and R.id.action to array positions 1 to 3, leaving 0 for the
 * root. Flag 0x1 keeps the binding pending from creation, and after invalidateAll, until
 * executeBindings clears it. No values are pushed into the views.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

public class InputBindingImpl private constructor(_bindingComponent: BindingComponent?, _root: View, os: Array<out Any?>) : PickerBinding(_bindingComponent, _root, os[3] as ActionView, os[2] as InputEditText, os[1] as HintEditLayout) {

    /**
     * The companion id table is filled when the class is initialised, before this constructor
     * reads it.
     */
    public constructor(_bindingComponent: BindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, InputBindingImpl.sViewsWithIds))

    private var dirtyFlags = -1L

    private val frameLayout: RelativeLayout

    init {
        this.frameLayout = os[0] as RelativeLayout
        frameLayout.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x1L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L
        }
        requestRebind()
    }

    override public fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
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
            InputBindingImpl.sViewsWithIds.put(R.id.textInputLayout, 1)
            InputBindingImpl.sViewsWithIds.put(R.id.input, 2)
            InputBindingImpl.sViewsWithIds.put(R.id.action, 3)
        }
    }
}
