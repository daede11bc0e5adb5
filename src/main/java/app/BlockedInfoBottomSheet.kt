/*
 * Shows a bottom sheet for a blocked user and binds itself as the handler for its two buttons.
 * Each click first logs an analytics event made of analyticsPageName plus a suffix. It then gets
 * an ActionListener from the read call and invokes that listener only when the result is non-null.
 */
package app

import android.os.Bundle
import o.AutoCrashlyticsReportEncoder
import o.AutoValue_CrashlyticsReportWithSessionId
import o.BottomSheetBehavior

class BlockedInfoBottomSheet : AutoValue_CrashlyticsReportWithSessionId<BottomSheetBehavior>(),
    BlockedInfoActions {
    override val hideButtons = false
    override val pageTag = "info"
    override val analyticsPageName = "prelogin:token:user+id+blocked:info"

    interface ActionListener {
        fun onUnblock()
        fun onContinue()
    }

    override fun getLayoutId() = R.layout.bottom_sheet_blocked_info

    override fun onBindingReady(savedInstanceState: Bundle?) {
        getBinding().RemoteActionCompatParcelizer(this)
    }

    override fun onUnblockClick() {
        // The logged name is "prelogin:token:user+id+blocked:info:cta+unblock+process" under
        // pageTag "info".
        AnalyticsTracker.trackEvent(context, analyticsPageName + ":cta+unblock+process", pageTag)

        (AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.read(
            this,
            null,
            ActionListener::class.java
        ))?.let {
            it.onUnblock()
        }
    }

    override fun onContinueClick() {
        // The logged name is "prelogin:token:user+id+blocked:info:cta+continue+token"; without a
        // listener the click does nothing more.
        AnalyticsTracker.trackEvent(context, analyticsPageName + ":cta+continue+token", pageTag)

        (AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.read(
            this,
            null,
            ActionListener::class.java
        ))?.let {
            it.onContinue()
        }
    }

    companion object
}
