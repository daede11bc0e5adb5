/*
 * Builds a lazily started coroutine on the IO dispatcher whose body is an ItemFetch for the code,
 * name and elements. Each call to start resolves the repository and the setup retry policy again
 * through the service locator.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class AltPairTaskFactory(
    private val serviceLocator: ServiceLocator,
    private val scope: CoroutineScope,
    private val code: String,
    private val name: String,
    private val elements: List<Element>
) : () -> Deferred<o.Attempt<ElementValidity>> {

    override fun invoke(): Deferred<o.Attempt<ElementValidity>> = start()

    fun start(): Deferred<o.Attempt<ElementValidity>> {
        val repository = serviceLocator.resolve(Repository::class, "getElementValidityPublic") as Repository
        val retryPolicy = serviceLocator.retryPolicy("setup")

        // With LAZY, nothing runs until the caller calls start or await on the returned Deferred.
        return scope.async(
            Dispatchers.IO,
            CoroutineStart.LAZY,
            ItemFetch(repository, code, name, elements, retryPolicy)
        )
    }

}
