package o

import android.app.Activity

/** Names the activity that screens opened from outside the app (widget, notifications) start in. */
fun interface ActivityProvider {
    fun activityClass(): Class<out Activity>
}

/** The widget's lookup names the same component. */
typealias IdentifierProvider = ActivityProvider
