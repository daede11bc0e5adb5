package o

import android.content.Context
import android.content.Intent

object ActivityIntents {
    /** The intent that starts an activity of [activity]'s class with the arguments set on it. */
    fun create(activity: BaseActivity, context: Context): Intent =
        Intent(context, activity.javaClass).putExtras(activity.launchArguments)
}
