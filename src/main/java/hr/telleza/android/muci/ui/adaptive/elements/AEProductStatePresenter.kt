/*
 * Ties a state view's enabled flag to an event-bus key. onBind subscribes this presenter to
 * model.key on the MAIN channel, and onEvent turns each value for that key into setEnabledState.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import o.PresenterContext
import common.ProductStateBinding
import common.ProductStateModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

/**
 * Presenter for [ProductStateModel]: subscribes to the model's [ProductStateModel.key]
 * on the `MAIN` service and shows the state as selected while its value is "true".
 */
class AEProductStatePresenter(
    presenterContext: PresenterContext,
    model: ProductStateModel,
    parent: ViewGroup
) : AEAbstractPresenter<ProductStateModel>(presenterContext, model, parent) {

    /**
     * Inflated with attachToParent false, and exposed through the binding property.
     */
    var stateBinding: ProductStateBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558513,
        parent,
        false
    )

    override val binding: ViewDataBinding get() = stateBinding

    override fun onBind() {
        super.onBind()
        // Subscribes on every bind, after the base class has bound.
        presenterContext.eventBus().channel("MAIN").subscribe(this, model.key)
    }

    override fun onEvent(source: String, key: String, value: String?) {
        super.onEvent(source, key, value)

        // The base handling runs first, and only events for this model's key change the state.
        if (key == model.key) {
            // Only the exact string "true" enables the state; null, "TRUE" or any other value
            // disables it.
            stateBinding.setEnabledState(value == "true")
        }
    }
}
