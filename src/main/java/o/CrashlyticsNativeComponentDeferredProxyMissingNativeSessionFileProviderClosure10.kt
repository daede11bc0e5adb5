/*
 * Callback for a finished icon load: it converts the loaded drawable through loadIcon using
 * context, stores the result on receiver, and applies it to the view if a request is waiting.
 */
package o

import android.content.Context

internal class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure10(
    private val receiver: BreadcrumbAnalyticsEventReceiver,
    private val provider: CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProvider,
    private val context: Context
) : (IconLoadResult) -> Unit {

    override fun invoke(buffer: IconLoadResult) {
        val icon = buffer.iconDrawable?.let {
            CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProvider.loadIcon(context, it)
        }
        // Stored even when null, replacing any earlier icon.
        receiver.iconDrawable = icon
        // Apply the icon now if it was requested before it finished loading
        if (receiver.pending && icon != null) {
            receiver.view.setIcon(icon)
            receiver.pending = false
        }
    }
}
