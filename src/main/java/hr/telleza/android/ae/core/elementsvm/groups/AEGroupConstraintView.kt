/*
 * Group view whose children go into the container of a constraint group binding instead of the
 * root view. getViewGroup returns holder.container, so the base setup colors, sizes and clears
 * that container. For this reason holder must be assigned before onViewInit runs.
 */
package hr.telleza.android.ae.core.elementsvm.groups

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import common.ConstraintGroupBinding
import common.ConstraintGroupModel
import common.ElementState
import common.GroupModel
import common.GroupViewModel
import common.ViewElement

/**
 * Group UI model that lays its children out in a constraint container.
 */
class AEGroupConstraintView<MODEL : ConstraintGroupModel> :
    AEGroupAbstractView<GroupModel, GroupViewModel<GroupModel>>() {

    lateinit var lazyDelegate: Lazy<*>

    lateinit var holder: ConstraintGroupBinding

    override fun getViewGroup(): ViewGroup = holder.container

    fun createElement(): ViewElement {
        TODO()
    }

    fun clearState(): ElementState {
        TODO()
    }

    /**
     * Always null, so this group exposes no data binding.
     */
    val binding: ViewDataBinding?
        get() = null

}
