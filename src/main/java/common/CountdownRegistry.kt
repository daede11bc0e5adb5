package common

import app.BaseActionActivity
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

/**
 * An SMS code an element waits for, as its screen's action activity (app.BaseActionActivity) receives
 * it from the SMS retriever: a code that came while no element listened is pending there until one
 * attaches; an attached listener gets each code as it comes. Clearing detaches the listener and stops
 * the retriever, so no later code is kept.
 */
class CountdownHolder(private val activity: BaseActionActivity) {

    interface CountdownListener {
        fun onCodeReceived(code: String)
    }

    var pendingCode: String?
        get() = activity.descriptionText
        set(value) {
            activity.descriptionText = value
        }

    fun attachListener(listener: CountdownListener) {
        activity.receiverCallback = object : BaseActionActivity.SmsCodeListener {
            override fun onSmsCode(code: String) = listener.onCodeReceived(code)
        }
    }

    // Hands a pending code to the attached listener.
    fun deliver() {
        val code = pendingCode ?: return
        pendingCode = null
        activity.onSmsCode(code)
    }

    fun clear() {
        activity.receiverCallback = null
        activity.performSMSReceiverStop()
    }
}

/** The SMS code holder of the activity an element's screen runs in (none outside an action activity). */
object CountdownRegistry {
    fun find(presenter: AEAbstractPresenter<*>): CountdownHolder? =
        (presenter.context.activity as? BaseActionActivity)?.let { CountdownHolder(it) }
}
