/*
 * Callback run with a verification response that replaces the host's container with a confirmation
 * screen. The confirmation has an OK button, and its wording depends on the host's verification
 * method type.
 */
package o

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.jvm.internal.Lambda

internal class SetUnboundedRippleResourceClosure5x1(private val resource: VerificationMethodFragment) : Lambda<Unit>(1),
    Function1<VerificationResponse, Unit> {
    override fun invoke(response: VerificationResponse) {
        // The phone number type picks the SMS title and message. Any other type, null included,
        // falls back to the email wording.
        replace(
            resource,
            R.id.container,
            ConfirmationFragment.newInstance(
                resource.getString(if (resource.verificationMethodType == "verificationMethodType/phoneNumber") R.string.phone_verification_confirmation_title else R.string.email_verification_confirmation_title),
                resource.getString(if (resource.verificationMethodType == "verificationMethodType/phoneNumber") R.string.phone_verification_confirmation_sms_message else R.string.email_verification_confirmation_email_message),
                resource.getString(R.string.action_ok),
                null
            ),
            true,
            null
        )
    }
}
