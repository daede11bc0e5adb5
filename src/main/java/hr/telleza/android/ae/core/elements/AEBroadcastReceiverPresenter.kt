/*
 * Presents a broadcast element: init inflates its layout and builds a PresenterBroadcastReceiver
 * from the model and a weak reference to the context. The receiver is registered with
 * LocalBroadcastManager for one intent action on each resume and unregistered on each pause, so it
 * hears broadcasts only while the screen is resumed. These callbacks run only after the base
 * onBind adds the presenter as a lifecycle observer.
 */
package hr.telleza.android.ae.core.elements

import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import hr.telleza.android.ae.core.R
import java.lang.ref.WeakReference
import common.BroadcastBinding
import common.BroadcastPresenterModel
import common.PresenterBroadcastReceiver
import o.PresenterContext

class AEBroadcastReceiverPresenter(context: PresenterContext, model: BroadcastPresenterModel, container: ViewGroup)
    : AEAbstractPresenter<BroadcastPresenterModel>(context, model, container) {

    lateinit var dataBinding: BroadcastBinding
    private val receiver: PresenterBroadcastReceiver

    /**
     * Reads dataBinding, which init sets before anything can read binding.
     */
    override val binding: ViewDataBinding get() {
        return dataBinding
    }

    init {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context.context),
            R.layout.view_adaptive_broadcast_receiver, container, false)
        receiver = PresenterBroadcastReceiver(model, WeakReference(context))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        LocalBroadcastManager.getInstance(context.requireContext()).
            registerReceiver(receiver, IntentFilter("hr.telleza.android.ae.core.AE_BROADCAST_INTENT"))
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pairs with onResume, so each registration is undone before the next one.
        LocalBroadcastManager.getInstance(context.requireContext()).
            unregisterReceiver(receiver)
    }

    companion object

}
