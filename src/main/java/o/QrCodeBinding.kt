/*
 * Binds a six-view QR code layout to a presenter and sends the request button's clicks to it.
 * Views are stored by slot in the bindings array, and dirty bits record what still needs
 * rebinding. Setting the presenter marks bit 0 and asks for a rebind. The rebind pass takes and
 * clears all bits, and wires the click listener only while the initial-bind bit is set.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R

class QrCodeBinding private constructor(
    bindingComponent: getValueInclusion?,
    root: View,
    bindings: Array<Any?>
) : BaseQrCodeBinding(
    bindingComponent,
    root,
    bindings[5] as ImageView?,
    bindings[3] as StyledTextView?,
    bindings[1] as StyledTextView?,
    bindings[2] as ImageView?,
    bindings[4] as StyledTextView?
), OnClickListener.Listener {

    constructor(bindingComponent: getValueInclusion?, root: View) :
        this(bindingComponent, root, read(bindingComponent, root, 6, null, sViewsWithIds))

    // Bit 0: presenter changed, bit 1: initial bind pending.
    private var dirtyFlags: Long = -1L
    private val rootLayout: LinearLayout = bindings[0] as LinearLayout
    private val clickListener: View.OnClickListener

    companion object {
        /**
         * Each value is the slot in the bindings array where the view with that id is stored.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.qrCode, 2)
            put(R.id.generateHint, 3)
            put(R.id.timer, 4)
            put(R.id.generateButton, 5)
        }
    }

    init {
        rootLayout.setTag(null)
        requestButton.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source id 1 is what the click callback receives as sourceId, which it does not use.
        clickListener = OnClickListener(this, 1)
        synchronized(this) {
            // Only the initial-bind bit is set here, so the first rebind attaches the click
            // listener even if no presenter has been set.
            dirtyFlags = 2L
        }
        `MediaBrowserCompat$MediaItem$1`()
    }

    override fun `MediaBrowserCompat$ItemReceiver`(): Boolean {
        synchronized(this) {
            // Any pending bit, the initial one included, means the views still need a rebind.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun IconCompatParcelizer(variableId: Int, value: Any?): Boolean {
        // Only variable id 18 is accepted, and a value of another type fails the cast.
        if (18 == variableId) {
            setPresenter(value as PresenterContext?)
            return true
        }
        return false
    }

    override fun setPresenter(presenter: PresenterContext?) {
        this.presenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        write(18)
        super.`MediaBrowserCompat$MediaItem$1`()
    }

    override fun RemoteActionCompatParcelizer() {
        // The flags are copied and cleared under the lock, so a presenter set during the rebind
        // marks a fresh dirty bit and is not lost.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val currentPresenter = presenter
        if ((flags and 2L) != 0L) {
            requestButton.setOnClickListener(clickListener)
        }
    }

    /**
     * No observable fields are tracked, so a field change never asks for a rebind.
     */
    override fun IconCompatParcelizer(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val currentPresenter = presenter
        if (currentPresenter != null) {
            val scale = currentPresenter.scale
            // Without a scale nothing happens, not even the analytics event; the context must be
            // non-null here or the !! throws.
            if (scale != null) {
                val scaleCallback = currentPresenter.scaleCallback
                if (scaleCallback != null) {
                    scaleCallback.onScale(scale)
                }
                val context = currentPresenter.context
                Analytics.track(context!!, "online:payments:instant+payment:show+code:cta+pending+request", "trans")
            }
        }
    }
}
