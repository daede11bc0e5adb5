/*
 * Failure callback that removes provider, then passes the exception to its activity only when that
 * activity is an ErrorHandling.ErrorReceiver.
 */
package o

internal class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure4(
    private val provider: CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProvider
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProvider.remove(provider)
        (provider.activity as? ErrorHandling.ErrorReceiver)?.readError(e)
    }
}
