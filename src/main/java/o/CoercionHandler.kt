package o

/** Stores a coerced value for an input field (`NoOpCoercionHandler` discards it). */
interface CoercionHandler {
    fun write(inputField: String, value: String)
}
