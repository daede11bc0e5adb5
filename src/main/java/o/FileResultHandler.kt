/*
 * Maps a verification result to a screen event with the sender's callbacks and action, and emits
 * it through the sender's handler only when the mapping returns one.
 */
package o

class FileResultHandler(pager: ActionOtpSender) : (VerificationResult) -> Unit {
    private val pager: ActionOtpSender

    init {
        this.pager = pager
    }

    override fun invoke(result: VerificationResult) {
        val errors = ResultMapper.toEvent(result, pager.callbacks, pager.action, null)
        if (errors != null) {
            pager.handler.emit(errors)
        }
    }
}
