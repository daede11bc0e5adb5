/*
 * Runs with an activation code and picks the next screen from the captured verification method id.
 * Email opens the email info screen, and any other id, null included, opens PIN creation.
 */
package o

internal class OpenVerificationLambda(
    private val verificationMethodId: String?,
    private val layout: ActivationActivity
) : (String) -> Unit {

    override fun invoke(activationCode: String) {
        if (verificationMethodId == "verificationMethodType/email") {
            FragmentNavigation.replaceFragment(
                layout,
                hr.telleza.android.jimba.mUCI.si.R.id.container,
                EmailVerificationInfoFragment(),
                true,
                "EmailVerificationInfoFragment"
            )
            return
        }
        // Both screens go on the back stack, but only the email screen gets a tag.
        FragmentNavigation.replaceFragment(
            layout,
            hr.telleza.android.jimba.mUCI.si.R.id.container,
            CreatePinFragment.newInstance(false, false, true),
            true,
            null
        )
    }
}
