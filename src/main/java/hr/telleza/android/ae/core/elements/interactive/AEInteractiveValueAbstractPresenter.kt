package hr.telleza.android.ae.core.elements.interactive

import android.view.ViewGroup
import common.EventDetails
import o.KeyValuePair
import o.ParamList
import o.PresenterContext
import o.ValueModel
import o.ValueSource

abstract class AEInteractiveValueAbstractPresenter<MODEL : ValueModel>(
        presenterContext: PresenterContext,
        model: MODEL,
        parent: ViewGroup
) : AEInteractiveAbstractPresenter<MODEL>(presenterContext, model, parent), ValueSource {

    override fun getValue() = model.value

    /**
     * Stores the value first, then publishes it, so subscribers read the new value from getValue.
     */
    open fun setValue(value: String?){
        model.value = value
        publishValue(false, null)
    }

    override fun publishValue(force: Boolean, args: Array<String>?) {
        // Publishing is skipped while the element is unavailable, so the force flag and setValue's
        // change never reach "MAIN" then.
        if (isAvailable()) {
            context.eventBus
                    .channel("MAIN")
                    .dispatch(getText(), getValue(), args)
        }
    }

    override fun onBound() {
        super.onBound()

        // Subscriptions are keyed by getText(), so only events addressed to this element's text
        // reach onEvent.
        context.eventBus
                .channel("SET")
                .subscribe(this, getText())

        context.eventBus
                .channel("ERROR")
                .subscribe(this, getText())

        context.eventBus
                .channel("INFO")
                .subscribe(this, getText())
    }

    override fun onEvent(type: String, source: String, value: String?) {
        super.onEvent(type, source, value)

        // "INFO" is subscribed but deliberately ignored here; any other type falls through the
        // when without effect.
        when (type) {
            "SET" -> onSet(source, value)
            "ERROR" -> onError(source, value)
            "INFO" -> Unit
        }
    }

    /**
     * A value set from outside: stored in the model when it is this element's (an element may also
     * hear other keys, such as an amount's currency), then handed to onValueSet/onValueChanged and
     * the layout is refreshed from it.
     */
    open fun onSet(source: String?, value: String?) {
        val key = source ?: getText()
        if (key == getText()) model.value = value
        onValueSet(key, value)
        onValueSet()
        onValueChanged(key, value)
        update()
    }

    /** A validation message for this element. */
    open fun onError(source: String?, value: String?) {
        onValueValidated(source ?: getText(), value)
    }

    /** Whether the user works the element's input (a value element that only shows its value does not). */
    open fun isInteractive(): Boolean = false

    /** The pairs the element adds to its screen's values beside its own value (none by default). */
    open fun collectValues(params: ParamList): ParamList = params

    override fun fillDetails(details: EventDetails): EventDetails {
        if (isVisible()) collectValues(ParamList()).values.forEach { (it as? KeyValuePair)?.let { pair -> details.add(pair.label ?: "", pair.value) } }
        return super.fillDetails(details)
    }

    /** The value the element holds now. */
    open fun currentValue(): String? = getValue()

    open fun hasValue(): Boolean = !currentValue().isNullOrEmpty()

    /** A value the element picked itself (a child item under a parent item): stored and published. */
    fun notifyValue(value: String?) = setValue(value)

    /** A child item picked under a parent item of a picker this element follows. */
    open fun onChildSelected(parentKey: String, childKey: String?) {}

    /** The pick under a parent item is cleared. */
    open fun onReset(parentKey: String, childKey: String?) {}

    open fun onValueSet(key: String, value: String?) {}

    open fun onValueSet() {}

    open fun onValueChanged(key: String, value: String?) {}

    open fun onValueValidated(key: String, value: String?) {}
}
