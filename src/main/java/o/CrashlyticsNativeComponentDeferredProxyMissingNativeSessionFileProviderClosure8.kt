/*
 * Turns a delivered drawable into an icon, stores it on the receiver, and applies it to the
 * receiver's menu item only if an update is pending.
 */
package o

import android.content.Context

internal class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure8(
    private val receiver: BreadcrumbAnalyticsEventReceiver,
    private val provider: CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider,
    private val context: Context
) : (DrawableHolder) -> Unit {
    override fun invoke(buffer: DrawableHolder) = update(buffer)

    fun update(buffer: DrawableHolder) {
        val icon = buffer.drawable?.let {
            CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider.loadIcon(context, it)
        }
        // Stored even when null, replacing any earlier icon.
        receiver.icon = icon

        // Pending clears after one successful apply, so later drawables only refresh the stored
        // icon.
        if (receiver.pending && icon != null) {
            receiver.menuItem.icon = icon
            receiver.pending = false
        }
    }
}
