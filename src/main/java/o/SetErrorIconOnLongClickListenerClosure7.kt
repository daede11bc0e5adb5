/*
 * Two-argument callback for a ConfirmationFragment. It runs a block through ActionRunner with the
 * fragment's context, and the block writes the resolved pending data into app state, then confirms
 * with the two stored flags.
 */
package o

import kotlin.jvm.internal.Lambda

internal class SetErrorIconOnLongClickListenerClosure7(
    private val fragment: ConfirmationFragment,
    private val application: MainApplication,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) : Lambda<Unit>(2), Function2<Int, CharSequence, Unit> {

    override fun invoke(index: Int, text: CharSequence) {
        read(index, text)
    }

    fun read(index: Int, text: CharSequence) {
        val context = fragment.requireContext()
        ActionRunner.write(context) {
            application.appState().write().write(application.resolve(fragment.pendingData).toString())
            // Passes null as the cipher, where SetErrorIconOnLongClickListenerClosure8 passes its
            // second cipher.
            fragment.confirm(firstFlag, secondFlag, null)
        }
    }
}
