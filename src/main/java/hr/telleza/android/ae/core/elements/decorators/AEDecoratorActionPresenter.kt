/*
 * Binds the wrapped element, then sends the model's action to the context's handleScale on a
 * click, letting the inner presenter take the click first.
 */
package hr.telleza.android.ae.core.elements.decorators

import android.view.View
import android.view.ViewGroup
import common.DocumentDetectionResult
import o.PresenterContext

open class AEDecoratorActionPresenter<MODEL : DocumentDetectionResult>(
    context: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEDecoratorPresenter<MODEL>(context, model, parent) {

    final override fun onBind() {
        super.onBind()
        val onClickAction: (view: View) -> Unit = { view ->
            context.handleScale(model.action)
        }
        // The decorator's own view listens only when the inner presenter reports that it did not
        // take the handler.
        if (!presenter.tryHandleClick(onClickAction)) {
            view.setOnClickListener { onClickAction(it) }
        }
    }
}
