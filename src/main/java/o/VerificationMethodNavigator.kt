/*
 * Chooses the next screen from the captured verification method type, and the string passed in is
 * ignored. The email type opens the email info fragment with a tag. Every other type opens a
 * container fragment with phone true and no tag.
 */
package o

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.Unit

class VerificationMethodNavigator(private val verificationMethodType: String, private val owner: ContactVerificationActivity) :
        (String) -> Unit {
    override fun invoke(value: String) {
        when (verificationMethodType) {
            "verificationMethodType/email" -> {
                FragmentNavigation.replaceFragment(owner, R.id.container, EmailVerificationInfoFragment(), true, "EmailVerificationInfoFragment")
            }
            else -> {
                FragmentNavigation.replaceFragment(owner, R.id.container,
                        ContainerFragments.create(defaults = false, phone = true), true, null)
            }
        }
    }
}
