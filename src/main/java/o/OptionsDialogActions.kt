package o

/** The clicks of the options dialog's two buttons. */
interface OptionsDialogActions {
    fun onFirstOptionClick()
    fun onActionClick()
}
