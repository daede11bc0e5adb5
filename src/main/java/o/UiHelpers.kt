/*
 * Android helpers for compound drawables with an API 17 fallback, restart intents, drawable lookup
 * by resource name, key lookup among ChannelEntry values, and sensitive clip data on API 24 and
 * later.
 */
@file:JvmName("UiHelpers")

package o

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.PersistableBundle
import android.widget.TextView

fun setRelativeCompoundDrawables(view: TextView, start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    // Below API 17 the start and end drawables are placed left and right, whatever the layout
    // direction.
    if (Build.VERSION.SDK_INT >= 17) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        return
    }
    view.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

// Builds an intent for the activity's own class that carries over its current extras.
fun createRestartIntent(activity: Activity, context: Context): Intent {
    val intent: Intent = Intent(context, activity.javaClass)
    if (activity.intent?.extras != null) {
        val extras = activity.intent.extras
        // Extras are copied only when present, so an activity without extras gets a bare intent.
        intent.putExtras(extras!!)
    }
    return intent
}

fun getDrawableByName(context: Context, name: String): Drawable? {
    // getIdentifier returns 0 when no drawable has that name in the app's package.
    return app.DrawableLoader.getDrawable(context,
            context.resources.getIdentifier(name, "drawable", context.packageName))
}

fun findValue(entries: Collection<ChannelEntry>, key: String): String? {
    // The first matching entry wins and later duplicates are ignored. The result is null when no
    // key matches or the match has a null value.
    return entries.firstOrNull { it.key == key }?.value
}

fun markSensitive(data: ClipData, sensitive: Boolean): ClipData {
    // With sensitive false, or below API 24, the same ClipData comes back unchanged.
    if (sensitive && Build.VERSION.SDK_INT >= 24) {
        val description = data.description
        val bundle = PersistableBundle()
        bundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
        // This replaces any extras already on the description and changes the passed object
        // itself.
        description.extras = bundle
    }
    return data
}
