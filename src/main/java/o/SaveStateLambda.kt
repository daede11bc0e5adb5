/*
 * Supplies typeface's current ScreenState each time it is invoked.
 */
package o

internal class SaveStateLambda(private val typeface: HostActivity) : Function0<ScreenState> {
    override fun invoke(): ScreenState = content()

    fun content(): ScreenState = typeface.currentState()
}
