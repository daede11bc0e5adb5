/*
 * Group view for validator groups that uses the shared group setup unchanged and exposes its
 * private validator binding through binding.
 */
package hr.telleza.android.ae.core.elementsvm.groups

import androidx.databinding.ViewDataBinding
import common.ElementState
import common.GroupModel
import common.GroupViewModel
import common.ViewElement

class AEGroupValidatorView : AEGroupAbstractView<GroupModel, GroupViewModel<GroupModel>>() {

    /**
     * Private, so only code in this class can change it from null.
     */
    private var validatorBinding: ViewDataBinding? = null

    lateinit var lazyDelegate: Lazy<*>

    val binding: ViewDataBinding?
        get() = validatorBinding

    fun createElement(): ViewElement {
        TODO()
    }

    fun clearState(): ElementState {
        TODO()
    }

}
