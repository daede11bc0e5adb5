package o

import android.app.Activity
import app.WindowLayoutState
import kotlinx.coroutines.flow.Flow

/**
 * The flow of an activity's window layout states that o.LayoutInfoTrackerImpl implements; written
 * from it.
 */
interface LayoutInfoTracker {
    fun layoutInfo(activity: Activity): Flow<WindowLayoutState>
}
