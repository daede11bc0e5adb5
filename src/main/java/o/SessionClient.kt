package o

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import core.JsonRpcClient
import core.RpcParam

/** The session's connection to the server as a screen uses it (the app's JSON-RPC client). */
class SessionClient private constructor(private val context: Context) {

    fun rpcClient(): JsonRpcClient = (context.applicationContext as ClientProvider).rpcClient()

    // How far the server's clock is ahead of the device's: the client learns no server time, so none.
    fun timeOffset(): Long = 0L

    // Opens the session's flow from its start (the app's home screen), closing the screens below.
    fun launch(activity: Activity) {
        (activity.application as? MainApplication)?.startOver(activity)
    }

    companion object {
        fun create(context: Context) = SessionClient(context)
    }
}

/** A server call a screen makes: its service with the screen's metadata key. */
class ScreenRequest(val controller: SessionClient, val service: String, val metadata: String?) {
    // The model the server answers with.
    fun run(): Any = ModelReader.read(controller.rpcClient().postRequest(service, listOf(RpcParam("metadata", metadata))))
}

object RequestFactory {
    fun create(controller: SessionClient, service: String, metadata: String?) = ScreenRequest(controller, service, metadata)
}

/**
 * Runs a screen's request while a progress dialog shows, then hands the model to the callback; a
 * failed request is shown as a message. The dialog closes either way.
 */
class RequestDispatcher : DialogFragment() {
    private var request: ScreenRequest? = null
    private var callback: ((Any?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onStart() {
        super.onStart()
        // A dialog re-created without its request has nothing to run.
        val request = request ?: return dismissAllowingStateLoss()
        this.request = null
        val main = Handler(Looper.getMainLooper())
        Thread {
            val answer = runCatching { request.run() }
            main.post {
                answer.onSuccess { callback?.invoke(it) }
                    .onFailure { e -> context?.let { ErrorMessages.show(it, e.message ?: e.toString()) } }
                dismissAllowingStateLoss()
            }
        }.start()
    }

    fun show(manager: FragmentManager) = show(manager, null)

    companion object {
        fun dispatch(request: ScreenRequest, callback: (Any?) -> Unit) = RequestDispatcher().apply {
            this.request = request
            this.callback = callback
        }
    }
}
