/*
 * Horizontal group view that, after the shared group setup, arranges the model's items in the
 * binding's layout through LinearGroupLayouts with the constant 16. It differs from the vertical
 * group only in its model and binding types and in that constant.
 */
package hr.telleza.android.ae.core.elementsvm.groups

import androidx.databinding.ViewDataBinding
import common.ElementState
import common.GroupModel
import common.GroupViewModel
import common.HorizontalGroupBinding
import common.HorizontalGroupModel
import common.LinearGroupLayouts
import common.ViewElement

/**
 * Horizontal group UI model to represent special linear layout horizontal group.
 */
class AEGroupHorizontalView<MODEL : HorizontalGroupModel> : AEGroupAbstractView<GroupModel, GroupViewModel<GroupModel>>() {

    lateinit var lazyDelegate: Lazy<*>

    /**
     * Must be assigned before onViewInit, which reads holder.layout.
     */
    lateinit var holder: HorizontalGroupBinding

    override fun onViewInit() {
        super.onViewInit()

        val layout = holder.layout
        // The model is cast to HorizontalGroupModel, so any other model type throws
        // ClassCastException here.
        LinearGroupLayouts.arrange(layout, (model as HorizontalGroupModel).items, 16)
    }

    fun createElement(): ViewElement {
        TODO()
    }

    fun clearState(): ElementState {
        TODO()
    }

    val binding: ViewDataBinding?
        get() = null

}
