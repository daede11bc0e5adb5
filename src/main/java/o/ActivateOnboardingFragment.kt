/*
 * Shows the activation onboarding screen and hands its button actions to a host Callback found
 * through CallbackFinder; if no host is found, the action is dropped. The binding gets this
 * fragment as its view, so the layout's handlers call back into these methods.
 */
package o

import android.os.Bundle

open class ActivateOnboardingFragment : BaseBindingFragment<FragmentActivateOnboardingBinding>(), ActivateOnboardingView {
  /**
   * Read once when the fragment is built; being a val, it does not change for this instance.
   */
  private val manualEntryAllowed: Boolean = ActivationConfig.getDefaultManualEntryAllowed()

  final override fun getLayoutId(): Int = 2131558578

  final override fun onSecondaryCtaClick() {
    CallbackFinder.find(this, null, Callback::class.java)?.onSecondaryCtaClick()
  }

  final override fun onCtaClick() {
    CallbackFinder.find(this, null, Callback::class.java)?.onCtaClick()
  }

  final override fun getScreenName(): String = "ActivateOnboardingFragment"

  final override fun initializeView(savedInstanceState: Bundle?) {
    binding.setView(this)
  }

  /**
   * True forwards to the host, while false disables binding.ac and tells no one.
   */
  final override fun onPrimaryAction(isEnter: Boolean) {
    if (isEnter) {
      CallbackFinder.find(this, null, Callback::class.java)?.onPrimaryActionSelected()
    } else {
      binding.ac.isEnabled = false
    }
  }

  final override fun isManualEntryAllowed(): Boolean = manualEntryAllowed

  interface Callback {
    fun onSecondaryCtaClick()

    fun onCtaClick()

    fun onPrimaryActionSelected()
  }

  companion object {
    fun newInstance(enteredByUser: Boolean): BaseBindingFragment<*> =
      ActivateOnboardingFragment().apply {
        val args = Bundle()
        args.putBoolean("isAcEnteredManually", enteredByUser)
        arguments = args
      }
  }

}
