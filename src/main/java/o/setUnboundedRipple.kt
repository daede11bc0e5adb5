/*
 * Screen shown to non-citizens during PIN reset that explains verification and offers two actions,
 * each recorded as an analytics event. Continue hands off to an ActionListener found through find,
 * if one exists. Request code opens a dialog: call opens the dialer through an intent, and cancel
 * only records its event.
 */
package o

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import hr.telleza.android.jimba.mUCI.si.R

class NonCitizenVerificationInfoFragment : BasePresenterFragment<NonCitizenVerificationInfoPresenter>(), VerificationInfoView {
    /**
     * Analytics path for this screen; every event below extends this prefix with the button that
     * was pressed.
     */
    override val flowKey: String = "prelogin:reset+pin:non+citizen:verification+info"
    override val isWriteEnabled: Boolean = true

    override fun message(): String = getString(R.string.start_activity_non_citizen_body)

    override fun layoutId(): Int = R.layout.start_activation_non_citizen

    interface ActionListener {
        fun onAction()
    }

    companion object {
        @JvmStatic
        fun onCallConfirmed(fragment: NonCitizenVerificationInfoFragment) {
            AnalyticsTracker.trackAction(
                fragment.context,
                "prelogin:reset+pin:non+citizen:verification+info:cta+popup+call",
                "activation"
            )

            // The same string shown as the dialog message is used as the number, prefixed with
            // tel: so ACTION_VIEW targets a dialer.
            val phoneNumber = "tel:${fragment.getString(R.string.start_non_citizen_popup_descr)}"
            fragment.context?.let { context ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber))
                // resolveActivity returns null when no app handles the tel URI, so the call is
                // skipped instead of startActivity throwing.
                intent.resolveActivity(context.packageManager)?.also {
                    context.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun onCallCancelled(fragment: NonCitizenVerificationInfoFragment) {
            AnalyticsTracker.trackAction(
                fragment.context,
                "prelogin:reset+pin:non+citizen:verification+info:cta+popup+cancel",
                "activation"
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resultReceiver().onSetup(this)
    }

    override fun onContinue() {
        AnalyticsTracker.trackAction(
            context,
            "prelogin:reset+pin:non+citizen:verification+info:cta+continue",
            "activation"
        )
        // With no listener found, the tap is only tracked.
        find(this, null, ActionListener::class.java)?.onAction()
    }

    override fun onRequestCode() {
        AnalyticsTracker.trackAction(
            context,
            "prelogin:reset+pin:non+citizen:verification+info:cta+request+code",
            "activation"
        )
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so one
        // of the two buttons must be chosen.
        AlertDialog.Builder(context)
                .setMessage(getString(R.string.start_non_citizen_popup_descr))
                .setPositiveButton(
                        R.string.start_non_citizen_popup_call
                ) { _, _ -> onCallConfirmed(this) }
                .setNegativeButton(
                        R.string.start_non_citizen_popup_cancel
                ) { _, _ -> onCallCancelled(this) }
                .setCancelable(false)
                .create()
                .show()
    }
}
