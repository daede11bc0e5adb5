package o

/** The option dialog (o.OptionsDialogFragment) under the name o.SecureActivity gives it. */
object OptionDialog {
    /** A screen that takes the dialog's options; one that offers no second option ignores it. */
    interface Listener : OptionsDialogFragment.OptionListener {
        override fun onSecondOption(screenType: Int) {}
    }
}
