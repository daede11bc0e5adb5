/*
 * An element view without a binding that ties a broadcast receiver to the screen's lifecycle. The
 * annotations mark onResume and onPause to run on those lifecycle events. onResume passes a filter
 * for the AE broadcast intent action to the object that setSchema.write returns for the screen's
 * context, and onPause passes null to that same object.
 */
package hr.telleza.android.ae.core.elementsvm

import android.content.IntentFilter
import androidx.databinding.ViewDataBinding
import o.AbstractViewModel
import o.BroadcastListener
import o.BroadcastReceiverModel
import o.ReceiverHolder
import o.ViewContract
import o.getMask
import o.hasJSONFormat
import o.setSchema

class AEBroadcastReceiverView protected constructor() : AEAbstractView<BroadcastReceiverModel, AbstractViewModel<BroadcastReceiverModel>>(null!!, null!!) {

    private var receiverHolder: ReceiverHolder? = null

    lateinit var broadcastListener: BroadcastListener

    private var lazyItem: Lazy<Any>? = null

    override fun getViewModel(): AbstractViewModel<BroadcastReceiverModel> {
        throw NullPointerException()
    }

    /**
     * Will register receiver on resume and un-register on pause.
     * Uses generic base context for registration
     */
    @getMask(read = hasJSONFormat.RemoteActionCompatParcelizer.ON_RESUME)
    fun onResume() {
        // The filter matches only intents whose action is
        // hr.telleza.android.ae.core.AE_BROADCAST_INTENT.
        setSchema.write(presenterContext.requireContext()).read(null, IntentFilter("hr.telleza.android.ae.core.AE_BROADCAST_INTENT"))
    }

    @getMask(read = hasJSONFormat.RemoteActionCompatParcelizer.ON_PAUSE)
    fun onPause() {
        setSchema.write(presenterContext.requireContext()).`MediaBrowserCompat$CustomActionResultReceiver`(null)
    }

    fun getBinding(): ViewDataBinding? {
        return null
    }

    fun getViewContract(): ViewContract {
        throw NullPointerException()
    }

    companion object
}
