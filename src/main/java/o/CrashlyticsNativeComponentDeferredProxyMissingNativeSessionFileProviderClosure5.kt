/*
 * Handles a selected range for a session file provider. The index is set at once and any portrait
 * scale is shown at once, while the range update and reset are posted to run later.
 */
package o

import android.os.Handler

internal class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure5(
    private val provider: CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider,
    private val index: Int,
    private val result: AustraliaAccountParserTemplate.Result
) : (XRange) -> Unit {

    override fun invoke(range: XRange) = onRange(range)

    fun onRange(range: XRange) {
        provider.setRangeIndex(index)

        // Deferred to the current thread's looper
        Handler().post {
            // Runs only after onRange returns, so showPortrait below has already happened before
            // updateRange and reset.
            provider.updateRange(range, result.rating)
            provider.reset()
        }

        result.portraitScale?.let {
            provider.showPortrait(it)
        }
    }
}
