/*
 * Forwards a received group input to the activity for display; a null input is dropped without any
 * call.
 */
package app

import kotlin.jvm.internal.Lambda

internal class SetTextInputLayoutFocusedRectEnabledClosure8(
    private val activity: ContainerActivity
) : Lambda<Unit>(1), (GroupInput?) -> Unit {

    override fun invoke(input: GroupInput?) {
        onGroupInput(input)
    }

    fun onGroupInput(input: GroupInput?) {
        if (input != null) {
            activity.showGroupInput(input)
        }
    }
}
