/*
 * Sends the back key to the owning PIN fragment, with the first prompt action's back destination
 * when that action provides one.
 */
package app

import android.content.Context

class PinDialog internal constructor(
    private val owner: PinPromptFragment<*>,
    context: Context,
    themeResId: Int
) : BaseDialog(context, themeResId) {

    override fun onBackPressed() {
        val action = owner.pinConfig?.prompt?.getOrNull(0)?.action
        val backDestination = (action as? BackNavigableDestination)?.backDestination
        owner.closeAndNavigate(backDestination)
    }
}
