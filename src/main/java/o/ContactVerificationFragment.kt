/*
 * Shows a contact-data verification step for phone or e-mail and routes the user on through a
 * parent Callback. All settings come from the arguments bundle built by newInstance. The
 * verification method picks the title, headline and subtitle. hasBackStep picks the button text
 * and whether continuing calls onSubmit or onBack.
 */
package o

import android.os.Bundle

class ContactVerificationFragment : BaseBindingFragment<ContactVerificationBinding>(), ContinueHandler {
    override val pageName: String? by lazy { arguments?.getString("pageName") }
    override val typologyPage: String? by lazy { arguments?.getString("typologyPage") }
    private val nextButtonName: String? by lazy { arguments?.getString("nextButtonName") }
    private val selectable = true
    /**
     * Evaluated once when the fragment is constructed, so it does not change for this instance.
     */
    private val hasBackStep = NavigationState.onBackPressed()
    /**
     * Falls back to the phone-number method when the argument is missing, so no argument gives the
     * phone title.
     */
    private val verificationMethod: String by lazy { arguments?.getString("contactDataVerificationMethod") ?: "verificationMethodType/phoneNumber" }

    override fun isSelectable() = selectable
    override fun getLayoutId() = 2131558589

    override fun getTitle(): String = when (verificationMethod) {
        "verificationMethodType/phoneNumber" -> getString(2131886781)
        else -> getString(2131886780)
    }

    override fun onViewBound(state: Bundle?) {
        binding.attach(this)
        // Reads the raw argument, so without one neither the headline nor the subtitle is set,
        // unlike the title, which has a fallback.
        arguments?.getString("contactDataVerificationMethod")?.let { method ->
            if (method != "verificationMethodType/email" && hasBackStep) {
                binding.headline.setText(getString(2131887170))
                binding.subtitle.setText(getString(2131887159))
            } else {
                binding.headline.setText(getString(2131886256))
                binding.subtitle.setText(getString(2131886147))
            }
        }

        if (hasBackStep) {
            binding.button.setText(getString(2131886386))
        }
    }

    override fun onContinue() {
        // The analytics event is sent only when a next-button name was passed in.
        nextButtonName?.let {
            AnalyticsTracker.trackEvent(context, it, typologyPage)
        }

        if (hasBackStep) {
            val callback = getCallbackWithParentTargetFragment(null, Callback::class.java)
            callback?.onSubmit()
        } else {
            val callback = getCallbackWithParentTargetFragment(null, Callback::class.java)
            callback?.onBack()
        }
    }

    interface Callback {
        fun onBack()
        fun onSubmit()
    }

    companion object {
        fun newInstance(contactDataVerificationMethod: String, pageName: String?, typologyPage: String?, nextButtonName: String?): ContactVerificationFragment {
            return ContactVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString("contactDataVerificationMethod", contactDataVerificationMethod)
                    putString("pageName", pageName)
                    putString("typologyPage", typologyPage)
                    putString("nextButtonName", nextButtonName)
                }
            }
        }
    }
}
