/*
 * Supplies the fixed analytics screen and action names for activating with a card; each override
 * returns a constant string to the ActivationAnalytics base.
 */
package o

import android.content.Context

class CardActivationAnalytics(activity: Context) : ActivationAnalytics(activity) {
    override fun screenName(): String {
        return "prelogin:activation:app:activate+with+card"
    }

    override fun chatAction(): String {
        return "prelogin:activation:app:error:cta+chat"
    }

    override fun activateWithCardAction(): String {
        return "prelogin:activation:app:popup+fallback+three:cta+activate+with+card"
    }

    override fun reactivateWithCardAction(): String {
        return "prelogin:login+pin:popup+fallback:cta+reactivate+with+card"
    }

}
