/*
 * Creates a lazily started coroutine on the IO dispatcher that runs an ImageDataFetch for a code
 * and its elements. Because invoke only calls start, the factory also works as a plain function,
 * and each call returns a new Deferred.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ReadListTaskFactory(
    private val serviceLocator: ServiceLocator,
    private val scope: CoroutineScope,
    private val code: String,
    private val elements: List<Element>
) : () -> Deferred<o.Attempt<ImageData>> {

    override fun invoke(): Deferred<o.Attempt<ImageData>> = start()

    fun start(): Deferred<o.Attempt<ImageData>> {
        // The cast throws ClassCastException if the locator returns something other than a
        // Repository.
        val repository = serviceLocator.resolve(Repository::class, "getImageData") as Repository
        val retryPolicy = serviceLocator.retryPolicy("setup")

        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            ImageDataFetch(repository, code, elements, retryPolicy).invoke()
        }
    }
}
