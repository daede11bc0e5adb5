/*
 * Turns a decorator's view into a click target: after the base setup runs, each click passes the
 * model's action to the presenter context to be run.
 */
package hr.telleza.android.ae.core.elementsvm.decorators

import common.ActionDecoratorModel
import common.DecoratorViewModel

internal open class AEDecoratorActionView<MODEL : ActionDecoratorModel, VIEW_MODEL : DecoratorViewModel<MODEL>> :
    AEDecoratorView<MODEL, VIEW_MODEL>() {

    final override fun onViewInit() {
        super.onViewInit()
        viewLazy.value.setOnClickListener { presenterContext.executeAction((model as ActionDecoratorModel).action) }
    }
}
