package o

import android.app.Activity
import androidx.core.util.Consumer
import app.WindowLayoutState
import java.util.concurrent.Executor

/**
 * Where o.LayoutInfoTrackerImpl registers, per activity, the callback that receives the window's
 * layout states, and unregisters it; written from that caller, nothing implements it.
 */
interface LayoutBackend {
    fun registerCallback(activity: Activity, executor: Executor, callback: Consumer<WindowLayoutState>)

    fun unregisterCallback(callback: Consumer<WindowLayoutState>)
}
