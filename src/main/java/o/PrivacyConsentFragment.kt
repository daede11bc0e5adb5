/*
 * Shows the privacy consent screen. The CTA starts enabled only if the checkbox is already checked
 * and follows each checkbox change. When pressed, it reports the result to the host Callback.
 */
package o

import android.os.Bundle

class PrivacyConsentFragment : BaseBindingFragment<FragmentPrivacyConsentBinding>(), PrivacyConsentView {

  override fun getLayoutId(): Int = 2131558555

  override fun initializeView(savedInstanceState: Bundle?) {
    binding.setView(this)
    binding.ac.isEnabled = binding.checkBox.isChecked
    binding.webView.loadUrl(getString(2131886173))
  }

  override fun onCtaClick() {
    CallbackFinder.find(this, null, Callback::class.java)?.onResult()
  }

  override fun onPrimaryAction(checked: Boolean) {
    binding.ac.isEnabled = checked
    // Only agreeing is tracked; unchecking just disables the CTA.
    if (checked) AnalyticsTracker.instance.trackEvent(context, "prelogin:activation:app:privacy+consent:sdr+agree", "activation")
  }

  override fun getEventName(): String = "prelogin:activation:app:privacy+consent"

  override fun getCategory(): String = "activation"

  interface Callback {

    fun onResult()
  }
}
