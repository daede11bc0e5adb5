/*
 * Decorator view for constraint decorator models that adds nothing to the shared decorator base.
 */
package hr.telleza.android.ae.core.elementsvm.decorators

import common.ConstraintDecoratorModel
import common.DecoratorViewModel

class AEDecoratorConstraintView<MODEL : ConstraintDecoratorModel, VIEW_MODEL : DecoratorViewModel<MODEL>> :
    AEDecoratorView<MODEL, VIEW_MODEL>()
