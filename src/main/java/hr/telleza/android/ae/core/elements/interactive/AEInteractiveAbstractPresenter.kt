/*
 * Base for presenters of elements the user acts on: editability comes from an InteractiveHelper
 * built on the screen's lifecycle wrapper and the model's validation wrapper, and each state
 * update is passed, with the model's text, to one listener.
 */
package hr.telleza.android.ae.core.elements.interactive

import android.view.ViewGroup
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.ElementState
import o.InteractiveElement
import o.InteractiveHelper
import o.PresenterContext
import o.PresenterModel

abstract class AEInteractiveAbstractPresenter<MODEL : PresenterModel>(
        presenterContext: PresenterContext,
        model: MODEL,
        parent: ViewGroup
) : AEAbstractPresenter<MODEL>(presenterContext, model, parent), InteractiveElement {

    val helper = InteractiveHelper(presenterContext.getLifecycleWrapper(), model.validationWrapper, false)

    final override fun getText() = model.text

    final override fun isEditable() = helper.isEditable()

    /**
     * This is a no-op until setStateListener runs, so updateState can call it without a null
     * check, and each new listener replaces the previous one.
     */
    private var callback: ((String, ElementState) -> Unit) = { _, _ -> }

    final override fun setStateListener(callback: (String, ElementState) -> Unit) {
        this.callback = callback
    }

    final override fun updateState(state: ElementState) {
        super.updateState(state)

        callback.invoke(model.text, state)
    }
}
