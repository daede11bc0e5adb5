/*
 * Acting as a plain function, it forwards every event to read, which either makes a call with the
 * layout's container id and a tag or picks one of two banner strings for the layout.
 */
package o

/**
 * Opens the email verification screen when the flag is set, otherwise shows a banner
 * whose text depends on the amount.
 */
internal class AmountVisibilityHandler(private val layout: setAnimateShowBeforeLayout) : (setAllowNegativeAmounts) -> Unit {
    override fun invoke(value: setAllowNegativeAmounts) {
        read(value)
    }

    fun read(event: setAllowNegativeAmounts) {
        if (event.isEnabled) {
            `AutoCrashlyticsReportEncoder$CrashlyticsReportSessionApplicationOrganizationEncoder`.RemoteActionCompatParcelizer(
                layout,
                layout.binding.container.id,
                setSelectedTabIndicator(),
                true,
                "EmailVerificationInfoFragment",
            )
        } else {
            when {
                // A null amount makes this comparison false and falls to the input-amount banner;
                // only an amount that converts to 0 gets the add-funds text.
                event.amount?.toInt() == 0 -> {
                    val message = layout.getString(R.string.add_funds_to_get_started)
                    // The second argument is true only for the zero-amount text.
                    layout.read(message, true)
                }
                else -> {
                    val message = layout.getString(R.string.xendit_input_amount_banner_text)
                    layout.read(message, false)
                }
            }
        }
    }

}
