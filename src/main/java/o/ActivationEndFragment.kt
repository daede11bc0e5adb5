/*
 * Shows the activation end screen. On display it logs the completion breadcrumb, and its CTA
 * tracks an analytics event before asking the host Callback to end the session. Manual entry is
 * never allowed here.
 */
package o

import android.os.Bundle

open class ActivationEndFragment : BaseBindingFragment<FragmentActivationEndBinding>(), ActivationEndView {

  final override fun getLayoutId(): Int = 2131558556

  final override fun onCtaClick() {
    // Tracking runs before the callback lookup, so the event is recorded even when no host
    // Callback is found.
    AnalyticsTracker.instance.trackEvent(context, "prelogin:activation:app:end:cta+ok", "activation")
    CallbackFinder.find(this, null, Callback::class.java)?.onSessionEnd()
  }

  final override fun initializeView(savedInstanceState: Bundle?) {
    binding.setView(this)
    AnalyticsTracker.logEvent(AnalyticsTracker.instance, context, "crmb.activation.complete", listOf(EventParameter("crmb.activation.complete", "1")))
  }

  final override fun getEventName(): String = "prelogin:activation:app:end"

  final override fun getCategory(): String = "activation"

  final override fun isManualEntryAllowed(): Boolean = false

  interface Callback {

    fun onSessionEnd()

  }

}
