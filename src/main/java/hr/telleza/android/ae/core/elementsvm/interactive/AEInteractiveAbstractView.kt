/*
 * Adapts the interactive element contract onto the shared view-model base. The title comes from
 * the model's title text, and the no-argument write reports whether the view-model state is set.
 * Both read overloads forward to the view model, and write(function) stores the callback it is
 * given.
 */
package hr.telleza.android.ae.core.elementsvm.interactive

import hr.telleza.android.ae.core.elementsvm.AEAbstractView
import o.ElementModel
import o.InteractiveElement
import o.InteractiveToken
import o.InteractiveViewModel
import o.PresenterContext

abstract class AEInteractiveAbstractView<MODEL : ElementModel, VIEW_MODEL : InteractiveViewModel<MODEL>>(
    context: PresenterContext,
    model: MODEL
) : AEAbstractView<MODEL, VIEW_MODEL>(context, model), InteractiveElement {

    final override val title: String
        get() = viewModel.model.titleText

    final override fun write(): Boolean = viewModel.state.isSet()


    final override fun read(): Boolean = viewModel.read()

    override fun read(state: Boolean, keys: Array<String>?) {
        viewModel.read(state, keys)
    }

    /**
     * Starts as a no-op lambda, so the field holds a callable value even before write(function)
     * replaces it.
     */
    private var listener: ((String, InteractiveToken) -> Unit) = { _, _ -> }

    final override fun write(function: ((String, InteractiveToken) -> Unit)) {
        listener = function
    }

}
