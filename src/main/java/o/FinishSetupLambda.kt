/*
 * A callback that only forwards to the activity's finishSetup.
 */
package o

internal class FinishSetupLambda(private val layout: ActivationActivity) : () -> Unit {

    override fun invoke() {
        layout.finishSetup()
    }
}
