package shared

import androidx.lifecycle.LiveData
import common.EventListener
import hr.telleza.android.ae.core.architecture.EventBus

/**
 * The state a screen value gives an element: each value published under the key on the screen's
 * MAIN channel reaches observers as an EnabledEvent, enabled when the value is "true". Without a
 * key nothing is observed.
 */
class TextHelper(bus: EventBus, key: String?) : LiveData<EnabledEvent>(), EventListener {

    init {
        if (key != null) bus.channel("MAIN").subscribe(this, key)
    }

    override fun onEvent(channel: String, key: String, value: String?) {
        setValue(EnabledEvent(value.toBoolean()))
    }
}
