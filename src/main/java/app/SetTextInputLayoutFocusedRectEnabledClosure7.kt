/*
 * Tells the activity that a group input was submitted, passing the fixed isFinal flag; the input
 * value itself is ignored.
 */
package app

import kotlin.jvm.internal.Lambda

internal class SetTextInputLayoutFocusedRectEnabledClosure7(
    private val activity: ContainerActivity,
    private val isFinal: Boolean
) : Lambda<Unit>(1), (GroupInput?) -> Unit {

    override fun invoke(input: GroupInput?) {
        onGroupInput(input)
    }

    fun onGroupInput(input: GroupInput?) {
        activity.onGroupInputSubmitted(isFinal)
    }
}
