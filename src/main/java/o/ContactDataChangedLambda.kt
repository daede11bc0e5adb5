/*
 * Reacts to a verify-contact-data state. An enabled state selects its item and opens the
 * new-contact-data entry screen on the back stack; any other state only shows a message.
 */
package o

internal class ContactDataChangedLambda(private val layout: ActivationActivity) : (VerifyContactDataState) -> Unit {

    override fun invoke(state: VerifyContactDataState) {
        if (state.enabled) {
            layout.selectContactData(state.selectedItem)
            FragmentNavigation.replaceFragment(
                layout,
                layout.findContainer().fragmentContainer.id,
                EnterNewContactDataFragment.newInstance("verificationMethodType/phoneNumber"),
                true,
                "EnterNewContactDataFragment"
            )
            return
        }
        val attemptsLeft = state.attemptsLeft
        // Zero remaining attempts shows one string with true; a null count or any other count
        // falls through to a different string with false.
        if (attemptsLeft != null && attemptsLeft.toInt() == 0) {
            val string = layout.getString(2131887151)
            layout.showContactDataMessage(string, true)
            return
        }
        val string2 = layout.getString(2131887154)
        layout.showContactDataMessage(string2, false)
    }
}
