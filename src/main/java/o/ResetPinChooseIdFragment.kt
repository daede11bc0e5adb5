/*
 * Lets the user choose between two identification options for resetting the PIN. When start is
 * pressed, it reports the choice to a parent OptionListener. Checked-change events from the option
 * group update selectedOption, and onStartClicked dispatches on that value.
 */
package o

import android.os.Bundle
import android.widget.CompoundButton
import hr.telleza.android.jimba.mUCI.si.R

class ResetPinChooseIdFragment : BaseBindingFragment<ResetPinChooseIdBinding>(), ChooseIdHandler {
    // 0 = first option, 1 = second option
    private var selectedOption: Int = 0
    private val selectable = true
    override val pageName = "prelogin:reset+pin:choose+id"
    override val typologyPage = "activation"

    override fun isSelectable() = selectable
    override fun getTitle(): String = getString(2131886801)

    override fun getLayoutId() = 2131558573

    override fun onViewBound(state: Bundle?) {
        binding.attach(this)
    }

    override fun onCheckedChanged(v: CompoundButton, checked: Boolean) {
        // Unchecking is ignored. A checked view with any other id returns early and keeps the
        // previous choice.
        if (checked) {
            selectedOption = when (v.id) {
                R.id.optionFirst -> 0
                R.id.optionSecond -> 1
                else -> return
            }
        }
    }

    override fun selectFirstOption() {
        binding.optionGroup.check(R.id.optionFirst)
    }

    override fun selectSecondOption() {
        binding.optionGroup.check(R.id.optionSecond)
    }

    override fun onStartClicked() {
        AnalyticsTracker.trackEvent(context, "prelogin:reset+pin:choose+id:cta+start", "activation")
        // Only the values 0 and 1 lead to a callback.
        when (selectedOption) {
            0 -> {
                getCallbackWithParentTargetFragment(null, OptionListener::class.java)?.onFirstOption()
            }

            1 -> {
                getCallbackWithParentTargetFragment(null, OptionListener::class.java)?.onSecondOption()
            }
        }
    }

    interface OptionListener {
        fun onFirstOption()
        fun onSecondOption()
    }

    companion object
}
