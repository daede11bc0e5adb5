/*
 * Stores the masked phone number from the flow step data, if there is one, and then opens a
 * confirmation screen on the back stack.
 */
package o

internal class MaskedPhoneStepLambda(private val layout: ActivationActivity) : (FlowStepData) -> Unit {

    override fun invoke(set: FlowStepData) {
        // Only the first entry with this key counts; if there is none or its value is null,
        // setMaskedPhoneNumber is skipped but navigation still happens.
        val entry = set.entries.firstOrNull { it.key == "securityPinReset/maskedPhoneNumber" }
        val maskedPhoneNumber = entry?.value
        if (maskedPhoneNumber != null) {
            layout.setMaskedPhoneNumber(maskedPhoneNumber)
        }
        val string = layout.getString(2131887169)
        val string2 = layout.getString(2131887157)
        val string3 = layout.getString(2131886388)
        FragmentNavigation.replaceFragment(
            layout,
            hr.telleza.android.jimba.mUCI.si.R.id.container,
            ConfirmationFragment.newInstance(string, string2, string3, "ActivateOnboardingFragment"),
            true,
            null
        )
    }
}
