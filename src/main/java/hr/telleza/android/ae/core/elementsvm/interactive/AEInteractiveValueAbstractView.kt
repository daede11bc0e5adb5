/*
 * Extends the interactive base for value elements. currentValue is taken from the view model, and
 * updateValue stores a new model value and then calls the view model's read(false, null).
 */
package hr.telleza.android.ae.core.elementsvm.interactive

import o.PresenterContext
import o.ValueElement
import o.ValueElementModel
import o.ValueViewModel

abstract class AEInteractiveValueAbstractView<MODEL : ValueElementModel, VIEW_MODEL : ValueViewModel<MODEL>>(
    context: PresenterContext,
    model: MODEL
) : AEInteractiveAbstractView<MODEL, VIEW_MODEL>(context, model), ValueElement {

    final override fun currentValue(): String = viewModel.currentValue()

    fun updateValue(value: String?) {
        // The value is assigned before read runs, so that call already sees the new model value,
        // including null.
        viewModel.model.value = value
        viewModel.read(false, null)
    }

    final override fun read(state: Boolean, keys: Array<String>?) {
        viewModel.read(state, keys)
    }
}
