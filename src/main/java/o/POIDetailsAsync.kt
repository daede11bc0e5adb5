/*
 * Fetches POI details for one id inside a lazily started IO coroutine, retrying under the "setup"
 * policy.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class POIDetailsAsync(
    private val provider: ServiceProvider,
    private val scope: CoroutineScope,
    private val id: String
) : () -> Deferred<Outcome<PoiDetails>> {
    override fun invoke(): Deferred<Outcome<PoiDetails>> {
        val api = provider.get(ApiService::class, "getPOIDetails") as ApiService
        val retry = provider.retryPolicy("setup")
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var outcome: Outcome<PoiDetails>
            do {
                outcome = try {
                    // An exception becomes an error Outcome instead of escaping, and shouldRetry
                    // alone decides whether another call is made; no delay is placed between
                    // attempts.
                    Outcome(result = api.getPoiDetails(id))
                } catch (ex: Exception) {
                    Outcome(error = ex)
                }
            } while (retry.shouldRetry(outcome))
            outcome
        }
    }
}
