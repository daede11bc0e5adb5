/*
 * Presents a group whose validity depends on property values. computeValidity gathers the group's
 * properties through fillDetails and checks them against the model's conditions. It keeps the
 * result in valid and dispatches it as a string on the MAIN event channel under the group key.
 * fillDetails reports that stored result under the same key.
 */
package hr.telleza.android.ae.core.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.R
import o.PresenterContext
import common.PropertyBag
import common.ValidatorGroupModel

class AEGroupValidatorPresenter<MODEL: ValidatorGroupModel>(
    presenterContext: PresenterContext,
    model: MODEL,
    parent: ViewGroup
    ) : AEGroupAbstractPresenter<MODEL>(presenterContext, model, parent) {

    //***************************************** DATA **********************************************//

    // EmptyLayout root element
    private val validatorBinding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(presenterContext.context), R.layout.view_adaptive_group_validator, parent, false)
    // valid state
    private var valid: Boolean = true

    //******************************************* INSTANCE METHODS ******************************************//

    override val binding: ViewDataBinding
        get() = validatorBinding

    // Override collect properties to add current group value
    override fun fillDetails(propertyBag: PropertyBag): PropertyBag {
        // Reports the result stored by the last computeValidity, which is true before any check
        // has run.
        propertyBag.put(model.key, valid.toString())
        return super.fillDetails(propertyBag)
    }

    /**
     * A (targetId, value) condition holds when the property equals value, or when the property is
     * absent and value is null; e.g. a = "x" meets (a, "x") but not (a, null). An empty condition
     * list gives true. The method returns super.computeValidity, and the group's own result goes
     * only into this.valid and the event.
     */
    override fun computeValidity(): Boolean {
        // check if parent is valid
        val valid = super.computeValidity()
        // calculate group validity
        val channel = context.eventBus.channel("MAIN")
        // group key
        val groupKey = model.key
        // get properties
        val properties = fillDetails(PropertyBag())
        // check all conditions
        this.valid = model.conditions.all { (targetId, value) ->
            // check condition
            properties.contains(targetId).and(properties[targetId] == value)
                .or(!properties.contains(targetId) && value == null)
        }
        // send validation event
        channel.dispatch(groupKey, this.valid.toString(), null)

        return valid
    }

}
