/*
 * A data-binding class that links a PIN entry screen to a CameraPosition model. The constructor
 * gathers ten views into an array and hands them to the superclass by index. A bit mask of dirty
 * flags, guarded by the instance lock, records what must be refreshed. The binding pass copies the
 * model's whitelist, hint, helper, error and submit texts onto the views and attaches the click
 * listeners. Clicks are sent back to the model by listener id.
 */
package o

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import android.widget.LinearLayout
import android.widget.Space

import hr.telleza.android.jimba.mUCI.si.R

import com.microblink.library.R as MicroblinkR

import o.CameraPosition
import o.JsonPropertyDescription
import o.getValueInclusion

class PinInputBinding private constructor(bindingComponent: DataBindingComponent?,
                                          view: View, os: Array<Any?>) : ContactlessSetupItem(bindingComponent,
    view, os[3] as CharWhitelistView?,
    os[9] as PinInputView?, os[5] as ErrorTextView?, os[7] as PinLayoutView?,
    os[8] as Space?, os[2] as SubmitButtonView?, os[1] as CharWhitelistView?,
    os[6] as ErrorView?) , ClickListener.DataBinder {

    /**
     * Bit 0x1 means a new model and bit 0x2 means the listeners still need attaching. The -1 start
     * is replaced by 2 in init.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: LinearLayout
    private val pinEditText: CharWhitelistView
    private val cancelClickListener: View.OnClickListener
    private val submitClickListener: View.OnClickListener

    /**
     * This is true while any dirty bit is still waiting for a binding pass. It reads the flags
     * under the same lock that writes them.
     */
    override fun `MediaBrowserCompat$ItemReceiver`(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * Ten views are read. Indices 6 to 9 come from the id table in the companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, read(bindingComponent, view, 10, null, sViewsWithIds)) {}

    init {
        cancelButton.tag = null

        rootLayout = os[0] as LinearLayout
        rootLayout.tag = null

        pinEditText = os[4] as CharWhitelistView
        pinEditText.tag = null

        submitButton.tag = null

        pinLayout.tag = null

        errorView.tag = null

        view.setTag(R.id.dataBinding, this)

        // These ids, 1 and 2, are the cases that onClick dispatches on.
        cancelClickListener = ClickListener(this, 1)
        submitClickListener = ClickListener(this, 2)
        // Setting only bit 2 still runs both blocks of the binding pass, since 3 and 2 gives 2,
        // which is nonzero. The listeners get attached, and the model's fields, which are null
        // with no model, get pushed.
        synchronized(this) { mDirtyFlags = 2L }
        `MediaBrowserCompat$MediaItem$1`()
    }

    // 18 is the binding id of the model variable
    override fun IconCompatParcelizer(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            setModel(variable as CameraPosition?)
        } else {
            // Any other variable id is left alone and reported as unhandled.
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: CameraPosition?) {
        this.model = model
        // With flags at 1, the next pass refreshes the texts but skips attaching the listeners
        // again.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1.toLong() }
        write(18)
        super.`MediaBrowserCompat$MediaItem$1`()
    }

    public override fun RemoteActionCompatParcelizer() {
        // The flags are copied and cleared under the lock. A setModel that arrives during this
        // pass then sets a new bit for the next pass instead of being lost.
        var mDirtyFlags: Long = 0
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val position: CameraPosition? = model

        var whitelist: CharWhitelist? = null
        var submitText: String? = null

        var helperText: String? = null
        var hint: String? = null
        var errorText: String? = null

        if ((3L and mDirtyFlags) != 0L)
            // With a null model, all five values stay null and are still written, which clears the
            // views.
            if (position != null) {
                whitelist = position.MediaDescriptionCompat
                helperText = position.write
                hint = position.`MediaBrowserCompat$ItemReceiver`
                errorText = position.IconCompatParcelizer
                submitText = position.`MediaBrowserCompat$CustomActionResultReceiver`
            }

        if ((2L and mDirtyFlags) != 0L) {
            cancelButton.setOnClickListener(cancelClickListener)
            submitButton.setOnClickListener(submitClickListener)
        }

        if ((3L and mDirtyFlags) != 0L) {
            CharWhitelistBinder.setWhitelist(pinEditText, whitelist)
            JsonPropertyDescription.write(submitButton, submitText)
            pinLayout.setHint(hint)
            pinLayout.setHelperText(helperText)
            JsonPropertyDescription.write(errorView, errorText)
        }
    }

    public override fun onClick(id: Int, view: View) {
        val position: CameraPosition? = model
        when (id) {
            // Clicks are ignored while there is no model. The cancel callback is nullable, so it
            // may do nothing.
            1 -> if (position != null) position.read_4?.invoke()
            2 -> if (position != null) position.`MediaDescriptionCompat$1`()
        }
    }

    public override fun IconCompatParcelizer(id: Int, obj: Any?, fieldId: Int): Boolean {
        // This always returns false, so no field change is ever treated as marking this binding
        // dirty.
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray

        init {
            // Each id maps to its slot in the view array. For example, inputPin goes to slot 9,
            // which the constructor casts to PinInputView.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.rootView, 7)
            sViewsWithIds.put(MicroblinkR.id.spacer, 8)
            sViewsWithIds.put(R.id.inputPin, 9)
        }
    }
}
