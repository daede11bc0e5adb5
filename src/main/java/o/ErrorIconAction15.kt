/*
 * Hands an arriving result to the repository, then stores the holder's current state back into the
 * holder.
 */
package o

import kotlin.jvm.internal.Lambda

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction15(private val repository: Repository, private val holder: ErrorIconHolder) : Lambda<Unit>(1),
    Function1<Result<*>, Unit> {
    override fun invoke(p1: Result<*>): Unit = handleResult(p1)

    fun handleResult(enabled: Result<*>) {
        repository.process(enabled)
        holder.store(ErrorIconHolder.state(holder))
    }
}
