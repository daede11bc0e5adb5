/*
 * Abstract item-row binding that exposes its checkable view and an item state that subclasses
 * apply through setItemState. The inflate method builds it from a fixed layout resource without
 * attaching it to the parent.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class ItemBinding protected constructor(dataBindingComponent: Any?, view: View, @JvmField val checkable: CheckableView) : ViewDataBinding(dataBindingComponent, view, 0) {
    @JvmField
    protected var itemState: ItemRow.ItemState? = null

    abstract fun setItemState(itemState: ItemRow.ItemState?)

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
            BindingComponents.getDefault()
            return ViewDataBinding.inflateInternal(inflater, 2131558613, parent, false, null)
        }
    }
}
