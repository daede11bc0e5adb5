/*
 * Reads typeface.currentState() on every invocation, so each call sees the latest state.
 */
package o

internal class StateSupplierLambda(private val typeface: HostActivity) : Function0<ScreenState> {
    override fun invoke(): ScreenState = state()

    fun state(): ScreenState = typeface.currentState()
}
