package o

/**
 * Click handler for dialogs whose button only needs to dismiss them.
 */
internal object NoOpAction : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
