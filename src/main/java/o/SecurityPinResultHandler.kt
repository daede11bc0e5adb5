/*
 * Handles a ResultState for ContactVerificationActivity. On submission it stores both contact and
 * media data. It then shows the PIN-created state if the activity already has a PIN, or otherwise
 * opens the create-PIN fragment in the container. On failure, error code 0 shows one message with
 * flag true, and null or any other code shows another with flag false.
 */
package o

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.Unit

class SecurityPinResultHandler(private val owner: ContactVerificationActivity) : (ResultState) -> Unit {
    override fun invoke(result: ResultState) {
        if (result.isSubmitted) {
            val data = result.contactData

            owner.setContactData(data)
            owner.setMediaData(result.mediaData)

            if (owner.hasPin()) {
                owner.showPinCreated()
            }
            else {
                FragmentNavigation.replaceFragment(owner, R.id.container,
                        CreatePinFragments.create(), true,
                        "CreateNewSecurityPinFragment")
            }
        }
        else {
            val code = result.errorCode

            if (code != null && code == 0) {
                owner.showMessage(owner.getString(2131887151), true)
            }
            else {
                owner.showMessage(owner.getString(2131887154), false)
            }
        }
    }

}
