/*
 * Callback run with an OTP value that chooses the next screen from the verification method type.
 * The email type swaps in the OTP code fragment, while any other type, null included, finishes
 * verification and shows the user profile.
 */
package o

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.jvm.internal.Lambda

internal class OtpMethodSelector(
    private val verificationMethodType: String?,
    private val host: VerificationMethodFragment,
    private val correlationId: String?
) :
    Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(otpValue: String) {
        if (verificationMethodType == "verificationMethodType/email") {
            replace(
                host,
                R.id.container,
                OtpCodeFragment.newInstance(false, correlationId),
                true,
                "OTPCodeFragment"
            )
        } else {
            // Completion is reported to the host before the profile fragment replaces the
            // container.
            host.onVerificationCompleted()
            replace(
                host,
                R.id.container,
                UserProfileFragment.newInstance(false, false, true, true),
                true,
                null
            )
        }
    }
}
