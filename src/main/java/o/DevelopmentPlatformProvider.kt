/*
 * A fragment that shows a message template's details under a toolbar and a seconds countdown. If
 * the state holds no template, it dispatches a "payments/ipGenerateQR" request, stores the reply
 * as contentTemplate and shows it. The countdown lives only between start and stop: onStart or the
 * reply callback creates it, onStop cancels and clears it, and when it finishes it submits the
 * state's action. While resumed, a receiver for IP_INTENT waits for a broadcast; when one arrives
 * it launches a session client and finishes the activity.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import kotlin.math.max

class DevelopmentPlatformProvider : AdaptiveScreenFragment() {

    /**
     * Built on first access with the current state as parameter; NONE means no locking, so it must
     * only be read from one thread.
     */
    val metadataLazy by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.resolve(this, null, MetadataProvider::class) {
            ParamList(arrayOf<Any?>(state).toMutableList())
        }
    }

    lateinit var binding: LayoutBinding
    /**
     * Stays null whenever no countdown is running, which lets the reply callback tell whether one
     * already exists.
     */
    private var timer: TickTimer? = null

    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        koin.get<SessionController>()
    }

    private val searchResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast arriving while detached, with no activity, is ignored.
            activity?.let { activity ->
                val controller = SessionClient.create(activity)
                controller.launch(activity)
                activity.finish()
            }
        }
    }

    override fun metadataHolder(): MetadataHolder = metadataLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Must run before onActivityCreated, which reads the lateinit binding.
        binding = BindingInflater.inflate(inflater, R.layout.layout, container, false) as LayoutBinding
        binding.fragment = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbarModel.setActionHandler(this)
        // Every use of state assumes a StateWrapper; any other type throws ClassCastException.
        binding.toolbarModel.setToolbarData((state as StateWrapper).toolbarData)

        // Without a stored template, request one from the service and show it once received.
        (state as StateWrapper).template?.let { showDetails(it as? MessageTemplate) } ?: run {
            context?.let { context ->
                val controller = SessionClient.create(context)
                fragmentManager?.let {
                    RequestDispatcher.dispatch(
                        RequestFactory.create(
                            controller = controller,
                            service = "payments/ipGenerateQR",
                            metadata = metadataHolder().key()
                        )
                    ) { template ->
                        // The server's code becomes the screen's: its expiry starts the countdown.
                        (state as StateWrapper).contentTemplate = template as? MessageTemplate
                        showDetails(template as? MessageTemplate)
                        // The reply may arrive before onStart or after onStop, so the countdown
                        // starts only if the fragment is started and none is running.
                        if (timer == null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) startTimer()
                    }
                        .show(it)
                }
            }
        }

        // Runs whether the template was stored or requested.
        sessionLazy.value.start()
    }

    override fun onStart() {
        super.onStart()
        // Without a code yet, the countdown starts when the server's code arrives.
        if ((state as StateWrapper).template != null) startTimer()
    }

    private fun startTimer() {
        val message = ((state as StateWrapper).template as? MessageTemplate)?.text
        // The offset defaults to 0 when the fragment has no context.
        val extraDelay = context?.let { context ->
            SessionClient.create(context).timeOffset()
        } ?: 0L
        // For a QuietZone value of 30000 ms and an offset of 5000 ms, the countdown is 25000 ms.
        // An offset larger than the value is clamped to 0, never negative.
        val countdownTime = max(QuietZone(ItfCode.now(), ItfCode(message)).value - extraDelay, 0L)
        timer = TickTimer(countdownTime).apply { start() }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            val manager = BroadcastHub.get(it)
            manager.register(searchResultReceiver, IntentFilter(IP_INTENT))
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            val manager = BroadcastHub.get(it)
            manager.unregister(searchResultReceiver)
        }
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        // Clearing the field lets the next onStart or reply create a fresh countdown.
        timer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    private fun showDetails(message: MessageTemplate?) {
        context?.let { context ->
            val viewer = Previewer.get(context)
            viewer.request(message?.details)
                .show(binding.container, null)
        }
    }

    inner class TickTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            submit((state as StateWrapper).action)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 25999 ms shows "25".
            binding.timerText.text = String.format("%d", millisUntilFinished / 1000)
        }
    }

    companion object {
        const val IP_INTENT = "hr.telleza.android.muci.ui.IP_BROADCAST_INTENT"

        /**
         * Sets state and args on a new instance before it is attached.
         */
        fun create(state: StateWrapper, args: ScreenArgs) = DevelopmentPlatformProvider().apply {
            this.state = state
            this.argsHolder = args
        }
    }
}
