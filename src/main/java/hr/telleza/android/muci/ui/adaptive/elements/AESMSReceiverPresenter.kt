/*
 * Presents an SMS code receiver element whose visible countdown is shown only when the model has a
 * timeout. On start it either hands over a code already waiting in the CountdownRegistry entry for
 * this presenter, or attaches itself as that entry's listener and starts a one-second ticking
 * timer. A received code is appended to the request action's items and dispatched; if the timer
 * runs out first, the optional result action is dispatched instead.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import common.CountdownHolder.CountdownListener
import common.CountdownRegistry
import common.MessageItem
import o.PresenterContext
import common.ResultAction
import common.SmsReceiverBinding
import common.SmsReceiverModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R

class AESMSReceiverPresenter(
    context: PresenterContext,
    model: SmsReceiverModel,
    parentView: ViewGroup
) : AEAbstractPresenter<SmsReceiverModel>(context, model, parentView), CountdownListener {

    override val binding: SmsReceiverBinding =
        DataBindingUtil.inflate<SmsReceiverBinding>(
            LayoutInflater.from(context.context),
            R.layout.element_ae_sms_receiver,
            parentView,
            false
        )

    private var timer: TickTimer? = null
    private var startTimeMillis: Long? = null

    override fun bind() {
        super.bind()
        timerView.value.visibility = if (model.timeoutSeconds != null) View.VISIBLE else View.GONE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // Deliver a code that is already pending.
        CountdownRegistry.find(this)?.let { holder ->
            holder.pendingCode?.let {
                // Cleared before delivery so the same code is not handled again on a later start.
                holder.pendingCode = null
                onCodeReceived(it)
                // Returning here skips attaching the listener and starting the timer.
                return
            }
        }
        // Register as the listener for incoming codes.
        CountdownRegistry.find(this)?.let { it.attachListener(this); it.deliver() }

        // Start the countdown only when the model has a timeout.
        val timeoutSeconds = model.timeoutSeconds?.toInt() ?: return
        timer?.cancel()
        // The first start time is kept across stop and start, so the countdown resumes rather than
        // restarting: with a 60-second timeout and a restart 20 seconds later, 40 seconds remain.
        val start = startTimeMillis ?: System.currentTimeMillis().also { startTimeMillis = it }
        val end = start + timeoutSeconds * 1000
        // Once the deadline has passed this is 0.
        val remaining = (end - System.currentTimeMillis()).coerceAtLeast(0)
        timer = TickTimer(remaining).apply { start() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        stopCountdown()
        timer?.cancel()
        timer = null
    }

    private fun stopCountdown() {
        CountdownRegistry.find(this)?.clear()
        timer?.cancel()
        timer = null
    }

    override fun onCodeReceived(code: String) {
        stopCountdown()
        // Copies any existing items and adds the code, or starts a one-item list when there are
        // none.
        model.requestAction.items = model.requestAction.items?.toMutableList()?.apply {
            add(MessageItem(model.title, code))
        } ?: listOf(MessageItem(model.title, code))
        context.dispatch(model.requestAction as ResultAction)
    }

    private inner class TickTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 59,900 ms shows "59".
            binding.timerText.setText((millisUntilFinished / 1000).toString())
        }

        override fun onFinish() {
            stopCountdown()
            binding.timerText.setText("0")
            model.resultAction?.let {
                context.dispatch(it)
            }
        }
    }
}
