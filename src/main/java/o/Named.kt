/*
 * Base element whose key is model.key and which is wired to the context's event bus. attach
 * subscribes it to the "SET" and "ERROR" channels under its label. Incoming events are re-emitted
 * as ChannelEntry values on one EventStream per channel. notifyErrors publishes errors on the
 * "MAIN" channel, but only while switched on, so nothing arrives from the bus before attach has
 * run.
 */
package o

/**
 * Base [BoundElement] for elements implementing [EnumValues].
 */
public abstract class Named<out MODEL : KeyedModel>
constructor(private val elementContext : ElementContext, model: MODEL) : BoundElement<MODEL>(elementContext, model),
        EnumValues {

    /**
     * Public stream of "SET" entries. The "ERROR" entries go to the private stream below and
     * cannot be read from outside.
     */
    val callbackSet : EventStream<ChannelEntry> = EventStream()
    private val callbackError : EventStream<ChannelEntry> = EventStream()

    final override fun getKey(): String = model.key

    final override fun attach() {
        super<BoundElement>.attach()
        elementContext.getEventBus().apply {
            // The context must also be an EventScope and this element a ChannelListener, or these
            // casts throw ClassCastException.
            channel("SET").subscribe(elementContext as EventScope, this@Named as ChannelListener, getLabel())
            channel("ERROR").subscribe(elementContext as EventScope, this@Named as ChannelListener, getLabel())
        }
    }

    final override fun notifyErrors(fromValueChange: Boolean, errors: Array<String>?) {
        // When switched off, errors are dropped rather than queued.
        if (isSwitchedOn()) {
            elementContext.getEventBus()
                    .channel("MAIN")
                    .publish(getLabel(), model.key, errors)
        }
    }

    final override fun onEvent(channel: String, key: String, value: String?) {
        super<BoundElement>.onEvent(channel, key, value)
        // The base handler runs first, and any other channel is ignored here.
        when (channel) {
            "SET" -> callbackSet.emit(ChannelEntry(key, value))
            "ERROR" -> callbackError.emit(ChannelEntry(key, value))
        }
    }
}
