/*
 * Contract for following activities' window layout: attach and detach activities, and register a
 * callback for layout changes.
 */
package common

import android.app.Activity
import app.WindowLayoutState

interface ActivityLayoutProvider {

    fun detachActivity(activity: Activity)

    fun attachActivity(activity: Activity)

    fun setCallback(callback: Callback)

    interface Callback {
        fun onLayoutChanged(activity: Activity, info: WindowLayoutState)
    }

}
