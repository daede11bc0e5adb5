/*
 * Binds a contact's details to a card list item. The setters store a value, set a dirty bit and
 * request a rebind. executeBindings takes and clears those bits under the lock, then writes the
 * detail value and the contact name into the two text views and attaches the click callback to the
 * card. A click goes through ClickCallback to onCallbackClick, which passes the contact result and
 * value to the item listener.
 */
package o

import android.util.SparseIntArray
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R

class ContactItemBindingImpl private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ContactItemBinding(
    bindingComponent,
    root,
    bindings[1] as BindableTextView?,
    bindings[2] as BindableTextView?,
    bindings[4] as ContactImageView?,
    bindings[3] as CardLayout?,
    bindings[5] as RemoteImageView?
),
    ClickCallback.Listener {

    /**
     * Bit mask of pending changes: 0x1 item, 0x2 details, 0x4 the initial bind; each read and
     * write is done inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1L

    // views
    private val mBindings: CardLayout

    // listeners
    private val mCallback: View.OnClickListener

    /**
     * mapBindings fills a six-slot array from the root, and the primary constructor takes slot 0
     * as the card root and slots 1 to 5 as the superclass views.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            6,
            null,
            sViewsWithIds
        )
    )

    init {

        titleText.setTag(null)
        subtitleText.setTag(null)
        mBindings = bindings[0] as CardLayout
        mBindings.setTag(null)

        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this)
        // Source id 1 is passed back to onCallbackClick, which does not read it.
        mCallback =
            ClickCallback(
                this,
                1
            )

        synchronized(this) {
            // Because 0x4 lies inside the 0x6 mask, the first bind writes both texts (null if no
            // details are set yet) as well as attaching the click listener.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 13 sets the item and id 8 sets the details; any other id changes nothing and returns
     * false, and a value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            setItem(variable as ContactList.ItemListener?)
        } else if (8 == variableId) {
            setDetails(variable as ContactDetails.Item?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x1 is outside both masks in executeBindings, so changing only the item rewrites no
     * view; the new listener is read when a click happens.
     */
    override fun setItem(item: ContactList.ItemListener?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags =
                mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setDetails(details: ContactDetails.Item?) {
        mDetails = details
        synchronized(this) {
            mDirtyFlags =
                mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Taking and clearing the flags in one locked step means a setter running during the bind
        // sets a fresh bit instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val details = mDetails
        var contactName: String? = null
        var detailsValue: String? = null
        // Example: flags 0x2 gives 0x2 and 0x6 = 0x2, so the texts are rewritten, but 0x2 and 0x4
        // = 0, so the listener is not attached again.
        if ((dirtyFlags and 0x6L) != 0L) {
            var contact: ContactEntry? = null
            // A null details, contact or result leaves that value null, and the null is passed on
            // to setText.
            if (details != null) {
                detailsValue = details.value
                contact = details.contact
            }
            val result = contact?.result
            if (result != null) {
                contactName = result.name
            }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextBindings.setText(titleText, detailsValue)
            TextBindings.setText(subtitleText, contactName)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            mBindings.setOnClickListener(mCallback)
        }
    }

    /**
     * Does nothing unless the item, the details and the details' contact are all present; the
     * contact's result is passed without a null check.
     */
    override fun onCallbackClick(sourceId: Int) {
        val item = mItem
        val details = mDetails

        if (item != null && details != null) {
            val contact = details.contact
            if (contact != null) {
                item.onItemClicked(
                    contact.result,
                    details.value
                )
            }
        }
    }

    companion object {
        /**
         * Maps the three image view ids to slots 3, 4 and 5, which the primary constructor reads.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(
                R.id.image_container,
                3
            )
            put(
                R.id.image_contact,
                4
            )
            put(
                R.id.image_placeholder,
                5
            )
        }
    }

    /**
     * This binding watches no observable fields, so it always reports no change.
     */
    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {

        return false
    }
}
