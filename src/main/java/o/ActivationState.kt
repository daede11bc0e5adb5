package o

import android.os.Bundle

/**
 * Activation screen: the next button follows the check box, and the entered text
 * is handed to a [TextListener] when next is pressed.
 */
class ActivationState : BindingFragment<ActivationBinding>(), ActivationHandler {

    interface TextListener {
        fun onText(text: String)
    }

    override val flowName = "prelogin:activation:app:token+consent"
    override val screenName = "activation"
    override fun layoutId(): Int = 2131558595


    override fun onBindingCreated(bundle: Bundle?) {
        binding().setHandler(this)
        bind()
    }

    /**
     * Next is enabled exactly while the consent box is checked.
     */
    private fun bind() = binding().nextButton.setEnabled(binding().consentCheckBox.isChecked())

    /**
     * Re-syncing reuses the same rule, so the button state follows the check box.
     */
    override fun syncState() = bind()

    override fun onAction() {
        AnalyticsTracker.trackClick(context, "prelogin:activation:app:token+consent:cta+next", "activation")
        // If no TextListener is found, the click is still tracked but the text is dropped.
        ListenerLookup.find(this, null, TextListener::class.java)
            ?.onText(binding().inputField.getText().toString())
    }
}
