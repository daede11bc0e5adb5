/*
 * Prepares the verify-contact step from a ContactDataState. It copies the masked phone and email
 * fields onto the activity and clears pending state. It then picks hint and title strings by
 * verification method and shows the verify fragment in the container.
 */
package o

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.Unit

class VerifyContactDataHandler(private val owner: ContactVerificationActivity) : (ContactDataState) -> Unit {

    override fun invoke(data: ContactDataState) {
        // The first field with a matching key wins. A missing key passes null to the activity.
        val phoneItem = data.fields.firstOrNull { item -> item.key == "securityPinReset/maskedPhoneNumber" }

        owner.setMaskedPhone(phoneItem?.value)

        val emailItem = data.fields.firstOrNull { item -> item.key == "securityPinReset/maskedEmailAddress" }

        owner.setMaskedEmail(emailItem?.value)
        owner.clearPending()

        // Only the exact phone-number type selects the phone strings. Email or any unrecognised
        // type gets the else strings, and the title below follows the same rule.
        val hint = when (owner.getVerificationMethodType()) {
            "verificationMethodType/phoneNumber" -> owner.getString(2131887169)
            else                                 -> owner.getString(2131887163)
        }

        val title = when (owner.getVerificationMethodType()) {
            "verificationMethodType/phoneNumber" -> owner.getString(2131887157)
            else                                 -> owner.getString(2131887145)
        }

        val contactInfo = owner.getString(2131886388)

        val parameters = VerifyContactDataFragments.create(hint, title, contactInfo, "VerifyContactDataFragment")

        FragmentNavigation.replaceFragment(owner, R.id.container, parameters, true, null)
    }
}
