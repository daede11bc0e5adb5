/*
 * No-argument callback that removes provider through the provider class's static remove when
 * invoked.
 */
package o

internal class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure3(
    private val provider: CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProvider
) : () -> Unit {
    override fun invoke() {
        CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProvider.remove(provider)
    }
}
