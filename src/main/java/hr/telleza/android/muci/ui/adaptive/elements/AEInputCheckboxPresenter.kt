/*
 * Checkbox input presenter that mirrors a string value into a CheckBox's checked state.
 * updateLayout applies the current value, onValueChanged applies values pushed later, and hasValue
 * reads the box back. Values are parsed with toBoolean.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.CheckboxBinding
import common.CheckboxModel
import common.ElementContext

class AEInputCheckboxPresenter(
    context: ElementContext,
    model: CheckboxModel,
    parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<CheckboxModel>(context, model, parent) {

    override var binding: CheckboxBinding = BindingInflater
        .inflate(
            LayoutInflater.from(context.context),
            2131558499,
            parent,
            false
        )

    override val viewBinding: ViewDataBinding
        get() = binding

    override fun updateLayout() {
        super.updateLayout()
        // Only "true", in any letter case, checks the box. Null, "1", "yes" or any other text
        // leaves it unchecked.
        binding.checkBox.isChecked = currentValue()?.toBoolean() ?: false
    }

    /**
     * An unchecked box counts as having no value, so an explicit false cannot be told apart from
     * an unset value.
     */
    override fun hasValue() = binding.checkBox.isChecked

    /**
     * The key is ignored; every change notification reaching this presenter drives the same
     * checkbox.
     */
    override fun onValueChanged(key: String, value: String?) {
        binding.checkBox.isChecked = value?.toBoolean() ?: false
    }

    /**
     * Empty override that does not call the superclass, so validation results change nothing here.
     */
    override fun onValueValidated(key: String, value: String?) {

    }
}
