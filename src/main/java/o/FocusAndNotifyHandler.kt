package o

/**
 * Shows an error together with the rules flagged with 2, moves the focus and notifies the listener.
 */
internal class FocusAndNotifyHandler(private val owner: setArch) : (setArch, Int, String) -> Boolean {
    override fun invoke(source: setArch, code: Int, message: String): Boolean {
        return handle(source, code, message)
    }

    fun handle(source: setArch, code: Int, message: String): Boolean {
        val target = owner
        // Only rules with bit 2 set in their flags are shown, for example flags 2, 3 or 6.
        target.setError(setArch.buildError(target.rules.filter { (it.flags and 2) != 0 }, message))
        val focusTarget = owner.focusTarget
        // A set focus target takes priority; otherwise focus goes to this field.
        if (focusTarget != null) {
            focusTarget.requestFocus()
        } else {
            setEvents.focusView(owner.context, owner)
        }
        owner.errorCodeListener?.invoke(source, code, message)
        // Always returns true, so the error counts as handled.
        return true
    }
}
