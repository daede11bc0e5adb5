/*
 * Wraps a chart-data fetch in a Deferred that runs on the IO dispatcher only once it is awaited or
 * started, repeating the call while the "setup" retry policy approves the last Outcome.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ChartDataAsync(
    private val provider: ServiceProvider,
    private val scope: CoroutineScope,
    private val name: String,
    private val params: List<Param>
) : () -> Deferred<Outcome<ChartData>> {
    override fun invoke(): Deferred<Outcome<ChartData>> {
        // The service and the policy are looked up when invoke runs, not when the coroutine runs;
        // the cast throws if the provider returns another type.
        val api = provider.get(ApiService::class, "getChartData") as ApiService
        val retry = provider.retryPolicy("setup")
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var outcome: Outcome<ChartData>
            do {
                outcome = try {
                    Outcome(result = api.getChartData(name, params))
                } catch (ex: Exception) {
                    Outcome(error = ex)
                }
            } while (retry.shouldRetry(outcome))
            outcome
        }
    }
}
