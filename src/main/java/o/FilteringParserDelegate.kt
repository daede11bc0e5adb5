package o

/**
 * A value that has passed its checks so far. A failed check in [filter]
 * turns it into an [InvalidValue] carrying the given message.
 */
internal class FilteringParserDelegate<T : Any>(
    private val item: T,
    private val key: String,
    private val receiver: StreamReadException.Config,
    private val error: InputCoercionException
) : StreamReadException<T>() {

    /**
     * The validator runs on the held item; a passing check returns this same instance unchanged.
     */
    override fun filter(validationError: String, validator: (T)-> Boolean): StreamReadException<T> {
        if(validator(item)){
            return this
        }
        // Once a check fails, further filter calls go to InvalidValue, not back to this class.
        return InvalidValue(item, key, validationError, error, receiver)
    }

    override fun value(): T {
        return item
    }
}
