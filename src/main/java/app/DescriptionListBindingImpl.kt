/*
 * Binds a DescriptionFragment view model to a layout with a root LinearLayout, a FormattedTextView
 * and a list. Dirty bits record what changed, and RemoteActionCompatParcelizer clears them and
 * applies the description, its visibility and the root click listener. Bit 1 marks a new view
 * model and bit 4 the initial bind; a root click forwards to the view model's onItemClick.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R
import o.getValueInclusion

class DescriptionListBindingImpl private constructor(
    bindingComponent: getValueInclusion?,
    view: View,
    bindings: Array<Any?>
) : DescriptionListBinding(bindingComponent, view, bindings[2] as LinearLayout), ClickCallback.Listener {

    /**
     * Starts as -1, meaning every bit, until init sets it to 4 so the first pass does the one-time
     * setup.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView2: FormattedTextView
    private val mCallback1: View.OnClickListener

    /**
     * Reads 3 views; mViewsWithIds puts the view with id list in slot 2, which the primary
     * constructor passes to the superclass.
     */
    constructor(bindingComponent: getValueInclusion?, view: View) :
            this(bindingComponent, view, read(bindingComponent, view, 3, null, mViewsWithIds))

    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView2 = bindings[1] as FormattedTextView
        mboundView2.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback1 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        `MediaBrowserCompat$MediaItem$1`()
    }

    /**
     * Reports pending work while any dirty bit is set, checking under the same lock that sets and
     * clears them.
     */
    override fun `MediaBrowserCompat$ItemReceiver`(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Id 18 sets the view model and id 5 is accepted as a String; any other id returns false to
     * signal it was not handled.
     */
    override fun IconCompatParcelizer(variableId: Int, value: Any?): Boolean {
        if (18 == variableId) {
            setViewModel(value as DescriptionFragment?)
        } else {
            if (5 != variableId) {
                return false
            }
            val str = value as String?
        }
        return true
    }

    /**
     * Sets bit 1 under the lock before notifying, so the next pass reapplies the description.
     */
    override fun setViewModel(viewModel: DescriptionFragment?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        write(18)
        super.`MediaBrowserCompat$MediaItem$1`()
    }

    override fun RemoteActionCompatParcelizer() {
        // Snapshots and clears the flags in one locked step, so changes made during the pass set
        // fresh bits for the next one.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var description: String? = null
        var hasDescription = false
        val viewModel = mViewModel
        // Mask 5 covers both a new view model and the initial bind, so with flags 4 the text is
        // still applied, since 4 and 5 is 4.
        if ((dirtyFlags and 5L) != 0L) {
            val item = viewModel?.item
            if (item != null) {
                description = item.description
            }
            // False when the view model, its item or the description is null.
            hasDescription = description != null
        }
        if ((dirtyFlags and 4L) != 0L) {
            mboundView0.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 5L) != 0L) {
            TextBindingAdapters.setText(mboundView2, description)
            // 0 and 8 are View.VISIBLE and View.GONE, so the text view is hidden, not just
            // emptied, when there is no description.
            mboundView2.visibility = if (hasDescription) 0 else 8
        }
    }

    /**
     * Only one callback exists, so sourceId is not checked; clicks before a view model is set do
     * nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.onItemClick()
        }
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    override fun IconCompatParcelizer(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val mViewsWithIds = SparseIntArray()

        init {
            mViewsWithIds.put(R.id.list, 2)
        }
    }
}
