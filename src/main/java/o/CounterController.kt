/*
 * Controller over a ConfigEntry that has two flags, read as isEnabled(true) and isEnabled(false).
 * filterItems drops items by type against those flags, and onStateChanged turns a pair of flags
 * into one listener callback. refresh asks the config to request data and dispatches the Refresher
 * event. loadBitmapBlock and refreshUnlessTrue are lambdas that callers run later.
 */
package o

import android.graphics.Bitmap
import android.os.Build
import kotlinx.coroutines.CoroutineScope

open class CounterController(val config: ConfigEntry, val listener: CounterStateListener) : BaseController() {
    val bitmaps = LiveValue<Bitmap>()

    fun hasAny(): Boolean {
        return config.isEnabled(true) || config.isEnabled(false)
    }

    /**
     * Each flag pair except both true maps to one callback; for example (true, false) gives
     * onOnlyFirstEnabled and (false, false) gives onNoneEnabled.
     */
    fun onStateChanged(z: Boolean, z2: Boolean) {
        if (z && !z2) {
            listener.onOnlyFirstEnabled()
        } else if (!z && z2) {
            listener.onAccessChanged()
        } else if (!z && !z2) {
            listener.onNoneEnabled()
        }
    }

    fun filterItems(list: List<CounterItem>): List<CounterItem> {
        val firstEnabled = config.isEnabled(true)
        val secondEnabled = config.isEnabled(false)
        val arrayList = ArrayList<CounterItem>()
        for (item in list) {
            // Types 1 and 2 need their flag, types 3 and 4 need it unset, any other type is kept.
            val keep = when (item.type) {
                1 -> firstEnabled
                2 -> secondEnabled
                3 -> !firstEnabled
                4 -> !secondEnabled
                else -> true
            }
            if (keep) {
                arrayList.add(item)
            }
        }
        return arrayList
    }

    fun refresh() {
        // Requests only on API 33 or later, when the config is supported and has no search results
        // yet.
        if (Build.VERSION.SDK_INT >= 33 && config.isSupported() && !config.hasSearchResults()) {
            config.request()
            EventDispatcher.dispatch(Companion.Refresher)
        }
    }

    // Coroutine body that loads the bitmap from the config and publishes it.
    fun loadBitmapBlock(): suspend CoroutineScope.() -> Unit = {
        bitmaps.publish(config.loadBitmap())
    }

    // Callback that refreshes when it receives false.
    fun refreshUnlessTrue(): (Boolean) -> Unit = { z ->
        if (!z) {
            refresh()
        }
    }

    companion object {
        object Refresher : AppEvent()
    }
}
