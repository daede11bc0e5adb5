/*
 * Binds the wrapped element, then makes a long press send the model's action to the context's
 * handleScale.
 */
package hr.telleza.android.ae.core.elements.decorators

import android.view.ViewGroup
import common.LongClickModel
import o.PresenterContext

open class AEDecoratorLongClickActionPresenter<MODEL : LongClickModel>(
    context: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEDecoratorPresenter<MODEL>(context, model, parent) {
    final override fun onBind() {
        super.onBind()
        view.setOnLongClickListener {
            context.handleScale(model.action)
            // Returning true marks the long click as consumed.
            true
        }
    }
}
