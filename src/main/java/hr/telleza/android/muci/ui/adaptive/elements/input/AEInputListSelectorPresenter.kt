package hr.telleza.android.muci.ui.adaptive.elements.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hr.telleza.android.jimba.mUCI.si.R
import o.AEInputListSelector
import o.ElementAeInputListSelectorBinding
import o.HintEditLayout
import o.PresenterContext

/**
 * Presenter of the list selector input (AEInputListSelector): its value shown in its field; a tap on
 * the field runs the model's selector action (the list to choose from, e.g. a list selector dialog),
 * and the choice that action hands back for its key (a SET) becomes its value.
 *
 * @param presenterContext AE context.
 * @param element Model of the list selector.
 * @param root Parent the view is added to.
 */
class AEInputListSelectorPresenter(
    presenterContext: PresenterContext,
    element: AEInputListSelector,
    root: ViewGroup
) : AEInputAbstractPresenter<AEInputListSelector>(presenterContext, element, root) {

    override val binding: ElementAeInputListSelectorBinding = DataBindingUtil.inflate(
        LayoutInflater.from(presenterContext.context), R.layout.element_ae_input_list_selector, root, false
    )

    override val inputLayout: HintEditLayout
        get() = binding.inputField

    override fun bind() {
        super.bind()
        binding.valueField.setOnClickListener { context.executeAction(model.selectorAction) }
        binding.valueField.setText(getValue())
    }

    /** The choice handed back is shown and published as the value; it clears the field's error. */
    override fun onValueSet() {
        binding.valueField.setText(getValue())
        notifyValue(getValue())
        onValidation(null)
    }
}
