/*
 * Each call opens a TaskDialog that awaits the deferred call and hands results to
 * ScaleResultHandler and exceptions to ErrorHandler.
 */
package o

import kotlinx.coroutines.Deferred

internal class ResultObserver(
    private val deferred: () -> Deferred<CallResult<ResultPayload>>,
    private val owner: ResultActivity
) : Function1<Unit, Unit> {

    override fun invoke(p: Unit) {
        val dialog = TaskDialog.write(deferred, ScaleResultHandler(owner))
        dialog.onError = ErrorHandler(owner)
        dialog.show(owner.getSupportFragmentManager())
    }
}
