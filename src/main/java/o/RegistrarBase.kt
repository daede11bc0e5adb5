package o

import shared.ElementBehavior

/**
 * Base of the view model a view-model element view (AELabelView) is given: the presenter context and
 * the element its binding shows (variable 22; the label's binding reads it as element). Its view asks
 * it whether it is valid; o.CrashlyticsRegistrar, the label's, always is.
 */
abstract class RegistrarBase<T : BaseModel>(presenter: PresenterContext, element: T) : AbstractViewModel<T>(element), ElementBehavior {
    val element: T
        get() = model

    override fun isValid(): Boolean = true
}
