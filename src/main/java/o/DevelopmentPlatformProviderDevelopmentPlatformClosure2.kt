/*
 * On each invocation, resolves an AnalyticsEventLogger for the fragment through ServiceLocator,
 * with its parameters built lazily from the fragment's state.
 */
package o

class DevelopmentPlatformProviderDevelopmentPlatformClosure2(private val file: AdaptiveScreenFragment) : Function0<AnalyticsEventLogger?> {
    override fun invoke() = resolve()

    private fun resolve(): AnalyticsEventLogger? {
        return ServiceLocator.resolve(file, null, AnalyticsEventLogger::class, AnalyticsLazyParams(file))
    }
}
