/*
 * Binds an item view model to a session row. setModel sets dirty flag 1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then pushes the model's whitelist and
 * the item's details into the views. Construction maps the view tree into a seven-slot array and
 * sets flag 2, so the first pass also attaches the header click callback. That callback is built
 * with this binding as its listener, and onStateChanged reports an ItemSelectedEvent to the
 * model's listener.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

class SessionItemBinding private constructor(dataBindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SessionBinding(dataBindingComponent, root, bindings[4] as ArrowView?, bindings[3] as PinnedHeaderView?, bindings[6] as LinearLayout?, bindings[5] as ItemScrollView?, bindings[1] as CheckableView?, bindings[2] as ImageView?), OnClickListener.Listener {
    /**
     * Starts with every bit set; init replaces this with 2 before the first rebind.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout
    private val mCallback1: View.OnClickListener

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    init {
        val bindings2 = bindings[0] as LinearLayout
        mboundView0 = bindings2
        mboundView0.setTag(null as Any?)
        mboundView1.setTag(null as Any?)
        pinnedHeader.setTag(null as Any?)
        root.setTag(R.id.dataBinding, this)
        mCallback1 = OnClickListener(this, 1)
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(position: Int, value: Any?): Boolean {
        // Id 22 is the model variable, matching the notifyPropertyChanged call in setModel; any
        // other id returns false.
        if (22 == position) {
            setModel(value as ItemViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setModel(model: ItemViewModel?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var details: Details? = null
        var whitelist: Whitelist? = null
        synchronized(this) {
            // Reading and zeroing the flags together means a setModel during a pass sets a fresh
            // flag and requests another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mModel

        // Flag 1: the model changed; flag 2: the initial binding is pending
        if ((dirtyFlags and 3L) != 0L) {
            var itemForViewModel: Item? = null
            // A null model or null data leaves both whitelist and details null, and the adapters
            // then receive nulls.
            viewModel?.data?.let {
                itemForViewModel = it.item
                whitelist = it.whitelist
            }
            if (itemForViewModel != null) {
                details = itemForViewModel!!.details
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            BindingAdapters.setWhitelist(mboundView1, whitelist)
            BindingAdapters.setDetails(pinnedHeader, details, null, null, null)
        }
        // Only the initial pass sets the listener, since mCallback1 never changes.
        if ((dirtyFlags and 2L) != 0L) {
            pinnedHeader.setOnClickListener(mCallback1)
        }
    }

    /**
     * The position is ignored; a null model or null item sends nothing.
     */
    override fun onStateChanged(position: Int) {
        val model = mModel
        if (model != null) {
            val item = model.data.item
            if (item != null) {
                model.callback.listener.onItemSelected(ItemSelectedEvent(item))
            }
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    override fun onFieldChange(position: Int, any: Any?, i2: Int): Boolean {
        return false
    }

    companion object {

        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.pinnedHeader, 3)
            sViewsWithIds.put(R.id.arrow, 4)
            sViewsWithIds.put(com.microblink.library.R.id.scrollView, 5)
            sViewsWithIds.put(R.id.scrollContainer, 6)
        }
    }

    /**
     * Maps seven view slots from the layout, using sViewsWithIds for the untagged ones, then runs
     * the private constructor.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds))
}
