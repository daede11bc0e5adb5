/*
 * Creates a lazily started coroutine on the IO dispatcher that runs a FastCheckDataFetch. Each
 * call to start resolves the repository under the getFastCheckData key and the setup retry policy.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class PoiTaskFactory(
    private val serviceLocator: ServiceLocator,
    private val scope: CoroutineScope,
    private val elements: List<Element>
) : () -> Deferred<Attempt<String>> {

    override fun invoke(): Deferred<Attempt<String>> = start()

    fun start(): Deferred<Attempt<String>> {
        val repository = serviceLocator.resolve(Repository::class, "getFastCheckData") as Repository
        val retryPolicy = serviceLocator.retryPolicy("setup")

        // The body does not run until start or await is called on the returned Deferred.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            FastCheckDataFetch(repository, elements, retryPolicy).invoke()
        }
    }

}
