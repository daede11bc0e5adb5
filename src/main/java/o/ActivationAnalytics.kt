package o

import android.content.Context

/**
 * The tracking labels of an activation screen: its page and the taps on its chat and card
 * activation options; each way of activating names its own.
 */
abstract class ActivationAnalytics(activity: Context) {
    abstract fun screenName(): String

    abstract fun chatAction(): String

    abstract fun activateWithCardAction(): String

    abstract fun reactivateWithCardAction(): String
}
