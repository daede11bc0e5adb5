/*
 * Makes a decorator's view answer long presses by passing the model's action to the presenter
 * context, once the base view setup has finished.
 */
package hr.telleza.android.ae.core.elementsvm.decorators

import common.DecoratorViewModel
import common.LongClickDecoratorModel

internal open class AEDecoratorLongClickActionView<MODEL : LongClickDecoratorModel, VIEW_MODEL : DecoratorViewModel<MODEL>> :
    AEDecoratorView<MODEL, VIEW_MODEL>() {

    final override fun onViewInit() {
        super.onViewInit()
        // The long click is always consumed
        viewLazy.value.setOnLongClickListener {
            // The model is cast when the press happens, so the action comes from whatever model is
            // set at that moment.
            presenterContext.executeAction((model as LongClickDecoratorModel).action)
            true
        }
    }
}
