/*
 * Shows a block or unblock toggle whose behaviour depends entirely on the isBlocked argument set
 * by newInstance. That single flag picks the analytics page name, the click event and which
 * ToggleListener method runs. When isBlocked is true the click leads to onUnblock, and when it is
 * false it leads to onBlock.
 */
package app

import android.os.Bundle
import o.AutoCrashlyticsReportEncoder
import o.AutoValue_CrashlyticsReportWithSessionId

class SettingsToggleBottomSheet : AutoValue_CrashlyticsReportWithSessionId<ViewSettingsToggleBinding>(),
    SettingsToggleActions {

    override val pageTag = "settings"
    /**
     * Defaults to false without arguments, so the sheet then behaves as active and offers
     * blocking.
     */
    override val isBlocked by lazy {
        arguments?.getBoolean("isBlocked") ?: false
    }

    interface ToggleListener {
        fun onBlock()
        fun onUnblock()
    }

    /**
     * Computed on each access, but it stays stable because isBlocked is lazy and set once.
     */
    override val analyticsPageName: String
        get() =
            if (isBlocked) "prelogin:token:user+id:status+blocked"
            else "prelogin:token:user+id:status+active"

    override fun getLayoutId() = R.layout.view_settings_toggle

    override fun onBindingReady(savedInstanceState: Bundle?) {
        getBinding().write(this)
    }

    override fun onToggleClick() {
        val buttonFlow =
            if (isBlocked) "prelogin:token:user+id:status+blocked:cta+unblock"
            else "prelogin:token:user+id:status+active:cta+block"

        AnalyticsTracker.trackEvent(context, buttonFlow, pageTag)
        (AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.read(
            this,
            null,
            ToggleListener::class.java
        ))?.run {
            // Inside run, isBlocked still resolves to the sheet's property, since ToggleListener
            // declares no such member.
            if (isBlocked)
                onUnblock()
            else
                onBlock()
        }
    }

    companion object {
        fun newInstance(isBlocked: Boolean) = SettingsToggleBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean("isBlocked", isBlocked)
            }
        }
    }
}
