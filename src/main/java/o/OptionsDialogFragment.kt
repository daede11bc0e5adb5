/*
 * Dialog showing a message with up to two option buttons. newInstance builds it through
 * DialogProvider's factory and stores the message, option texts, screen type and analytics names
 * in the arguments bundle. setupViews reads them back and hides each button whose text is null.
 * Both button handlers pass screenType to an OptionListener, so one listener can tell which screen
 * raised the dialog.
 */
package o

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import app.FeatureFlags

open class OptionsDialogFragment : BaseBindingDialog<OptionsDialogBinding>(),
    OptionsDialogActions {
    final override val pageName: String? by lazy { arguments?.getString("pageName") }
    final override val typologyPage: String? by lazy { arguments?.getString("typologyPage") }
    final override fun layoutId(): Int = 2131558581
    final override var isDismissed = false
        private set
    /**
     * Gives -1 only when there are no arguments at all. If arguments exist but lack the key,
     * getInt returns 0.
     */
    private val screenType by lazy { arguments?.getInt("screenType") ?: -1 }

    companion object {
        fun newInstance(
            context: Context,
            message: String,
            firstOption: String?,
            secondOption: String?,
            screenType: Int,
            pageName: String?,
            typologyPage: String?
        ): BaseBindingDialog<*> = DialogProvider.from(context)
            .dialogFactory()
            .createOptionDialog().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    putString("firstOptionText", firstOption)
                    putString("secondOptionText", secondOption)
                    putInt("screenType", screenType)
                    putString("pageName", pageName)
                    putString("typologyPage", typologyPage)
                }
            } as BaseBindingDialog<*>
    }

    final override fun setupViews(savedInstanceState: Bundle?) {
        binding.setActions(this)
        // A missing message shows as empty text rather than failing.
        binding.message.text = arguments?.getString("message") ?: ""
        // There is no else branch, so when the flag is off the title keeps the layout's own
        // visibility.
        if (FeatureFlags.shouldHideTitle()) {
            binding.titleView.isVisible = false
        }

        val firstOptionText = arguments?.getString("firstOptionText")
        // Only null hides a button. An empty string still shows an empty button.
        if (firstOptionText != null) {
            binding.firstOption.text = firstOptionText
        } else {
            binding.firstOption.isVisible = false
        }
        val secondOptionText = arguments?.getString("secondOptionText")
        if (secondOptionText != null) {
            binding.secondOption.text = secondOptionText
        } else {
            binding.secondOption.isVisible = false
        }
    }

    final override fun onFirstOptionClick() {
        this.findCallback(null, OptionListener::class.java)?.onFirstOption(screenType)
    }

    /**
     * This is the second button's handler, so it maps to onSecondOption.
     */
    final override fun onActionClick() {
        this.findCallback(null, OptionListener::class.java)?.onSecondOption(screenType)
    }

    interface OptionListener {
        fun onSecondOption(screenType: Int)
        fun onFirstOption(screenType: Int)
    }

}
