/*
 * Shows an image with a seconds countdown toward imageData's expiry. Setting imageData resets the
 * views and starts a RegenerateCountdown. Its ticks reveal the pendingAction text once ten seconds
 * have elapsed. Its finish shows the hint, dims the image and reveals the action view, whose click
 * runs regenerateBtnCallback.
 */
package o

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import kotlin.math.max

/**
 * Displays an image together with a countdown. When the counter runs out
 * the hint and the "Regenerate" button are shown instead.
 */
class CountdownView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view and attaches it, so the binding's views become children
     * of this layout.
     */
    private val binding =
            LayoutBinder.inflate(LayoutInflater.from(context), 2131558780, this, true) as CountdownBinding

    init {
        binding.setView(this)
        binding.actionView.setOnClickListener {
            regenerate(this)
        }
    }

    var pendingAction: PendingAction? = null
        set(value) {
            field = value
            binding.pendingActionText.text = value?.message
        }

    var fragment: QrScanFragment? = null

    var regenerateBtnCallback: (() -> Unit)? = null

    var hint: String? = null

    var imageData: VariableSymbolPart? = null
        set(value) {
            field = value
            // Time left until expiresAt. For example, an expiry 30 s ahead gives 30000 ms. A past
            // expiry gives a negative span, which the clamp below turns into zero so the timer
            // finishes at once.
            val totalDuration = TimeSpan(Timestamp.now(), Timestamp(value?.expiresAt)).millis
            val millis = max(totalDuration, 0L)
            countdownTimer = RegenerateCountdown(millis)
            countdownTimer?.start()
            ImageLoader.copyDataFor(context)
                    .load(value?.engineOptions)
                    .bind(binding.container, null)
            binding.subtitle.text = value?.subtitle
            // Undoes what onFinish set: hides the action view, shows the countdown and restores
            // full opacity.
            binding.actionView.visibility = View.GONE
            binding.countdownText.visibility = View.VISIBLE
            binding.container.alpha = 1f
        }

    var countdownTimer: RegenerateCountdown? = null

    inner class RegenerateCountdown(private val totalMillis: Long) :
            CountDownTimer(totalMillis, 1000L) {

        override fun onFinish() {
            binding.pendingActionText.visibility = GONE
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = hint
            binding.actionView.visibility = View.VISIBLE
            binding.countdownText.visibility = View.GONE
            binding.container.alpha = 0.1f
        }

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed time is totalMillis minus remaining. With 30000 total, the first tick at
            // 20000 or less remaining swaps the views, and the GONE check keeps the swap to once.
            if (totalMillis - millisUntilFinished >= PENDING_ACTION_THRESHOLD_MILLIS &&
                    binding.pendingActionText.visibility == GONE) {
                binding.pendingActionText.visibility = VISIBLE
                binding.subtitle.visibility = GONE
            }
            // Integer division floors, so 9500 ms left shows "9".
            binding.countdownText.text =
                    String.format("%d", millisUntilFinished / 1000L)
        }
    }

    companion object {
        // show the pending action once at least 10 seconds of the
        // countdown have elapsed
        private const val PENDING_ACTION_THRESHOLD_MILLIS = 10L*1000L

        /**
         * The callback is read at click time, so one set after construction is still used, and
         * null does nothing.
         */
        private fun regenerate(view: CountdownView) {
            view.regenerateBtnCallback?.invoke()
        }
    }
}
