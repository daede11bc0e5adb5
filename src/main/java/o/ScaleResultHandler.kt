/*
 * Passes a non-null result to the activity and closes it; a null result leaves it open.
 */
package o

internal class ScaleResultHandler(private val owner: ResultActivity) : Function1<ResultPayload?, Unit> {
    override fun invoke(result: ResultPayload?) {
        if (result != null) {
            owner.handleResult(result)
            owner.finish()
        }
    }
}
