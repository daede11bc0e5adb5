/*
 * Prepares a lazily started IO coroutine for wallet push tokenization, resolving the API and the
 * "setup" retry policy before the coroutine runs.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class PushTokenAsync(
    private val provider: ServiceProvider,
    private val scope: CoroutineScope,
    private val token: String,
    private val list: List<Param>
) : () -> Deferred<Outcome<PushToken>> {
    override fun invoke(): Deferred<Outcome<PushToken>> {
        val api = provider.get(ApiService::class, "requestWalletPushTokenization") as ApiService
        val retry = provider.retryPolicy("setup")
        // The coroutine body is a QueueItemTask built from the service, token, parameters and
        // policy, so the Deferred yields whatever that task returns.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY, QueueItemTask(api, token, list, retry))
    }
}
