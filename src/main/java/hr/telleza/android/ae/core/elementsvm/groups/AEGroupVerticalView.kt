/*
 * Vertical group view that, after the shared group setup, arranges the model's items in the
 * binding's layout through LinearGroupLayouts with the constant 17, where the horizontal group
 * passes 16.
 */
package hr.telleza.android.ae.core.elementsvm.groups

import androidx.databinding.ViewDataBinding
import common.ElementState
import common.GroupModel
import common.GroupViewModel
import common.LinearGroupLayouts
import common.VerticalGroupBinding
import common.VerticalGroupModel
import common.ViewElement

/**
 * Vertical group UI model to represent special linear layout vertical group.
 */
class AEGroupVerticalView<MODEL : VerticalGroupModel> : AEGroupAbstractView<GroupModel, GroupViewModel<GroupModel>>() {

    lateinit var lazyDelegate: Lazy<*>

    /**
     * Must be assigned before onViewInit reads holder.layout, because reading an unset lateinit
     * property throws.
     */
    lateinit var holder: VerticalGroupBinding

    override fun onViewInit() {
        super.onViewInit()

        val layout = holder.layout
        // The model is cast to VerticalGroupModel, so any other model type throws
        // ClassCastException here.
        LinearGroupLayouts.arrange(layout, (model as VerticalGroupModel).items, 17)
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
