/*
 * Handles a ResultState for ContactVerificationActivity. On submission it stores the media data
 * and replaces the fields container with a fragment built from the verification method type. On
 * failure, error code 0 shows one message with flag true, and null or any other code shows another
 * with flag false.
 */
package o

import kotlin.Unit

class EnterNewContactDataHandler(private val owner: ContactVerificationActivity) : (ResultState) -> Unit {
    override fun invoke(result: ResultState) {
        if (result.isSubmitted) {
            owner.setMediaData(result.mediaData)

            FragmentNavigation.replaceFragment(owner, owner.getBinding().fieldsContainer.id,
                    EnterNewContactDataFragments.create(owner.getVerificationMethodType()), true,
                    "EnterNewContactDataFragment")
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
