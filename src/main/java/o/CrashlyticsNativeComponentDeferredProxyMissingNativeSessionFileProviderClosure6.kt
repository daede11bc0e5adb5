/*
 * Sets a menu item's icon from a delivered drawable, converting it through the provider's loadIcon
 * with the captured context.
 */
package o

import android.content.Context
import android.view.MenuItem

internal class CrashlyticsNativeComponentDeferredProxyMissingNativeSessionFileProviderClosure6(
    private val item: MenuItem,
    private val provider: CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider,
    private val context: Context
) : (DrawableHolder) -> Unit {

    override fun invoke(buffer: DrawableHolder) = onDrawable(buffer)

    fun onDrawable(buffer: DrawableHolder) {
        // A null drawable leaves the item's existing icon untouched instead of clearing it.
        buffer.drawable?.let {
            item.icon = CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider.loadIcon(context, it)
        }
    }
}
