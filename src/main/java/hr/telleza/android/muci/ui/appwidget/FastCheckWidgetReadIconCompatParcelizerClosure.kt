/*
 * Coroutine body that ignores its scope argument and only asks FastCheckWidget to request an
 * update for the captured context.
 */
package hr.telleza.android.muci.ui.appwidget

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class FastCheckWidgetReadIconCompatParcelizerClosure(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FastCheckWidget.Companion.requestUpdate(context)
    }
}
