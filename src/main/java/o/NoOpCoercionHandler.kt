/*
 * CoercionHandler whose write ignores both the field name and the value it receives.
 */
package o

object NoOpCoercionHandler : CoercionHandler {
    override fun write(inputField: String, value: String) { }
}
