package o

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Asks Play services to pass on the next SMS meant for this app, as an SMS_RETRIEVED broadcast.
 */
class SmsRetrievalStarter(private val context: Context) {
    fun start() {
        SmsRetriever.getClient(context).startSmsRetriever()
    }
}
