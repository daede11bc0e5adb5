/*
 * Data binding for the contact data screen, wiring a ContactDataViewModel to its views.
 * mapBindings fills a ten-slot array, and sViewsWithIds gives the slot for each view id. The
 * constructor casts each slot to its view. A dirty-flag bit field, guarded by synchronizing on
 * this, records what must be rebound: bit 1 marks a new view model and bit 2 marks the initial
 * bind. executeBindings clears the flags and, on the initial bind, sets a text and two click
 * listeners. Those listeners route through BindingClickListener with ids 1 and 2 into handleClick,
 * which calls the view model's onStart or onStop.
 */
package o

import android.util.SparseIntArray
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R

class ContactDataBinding private constructor(
    bindingComponent: BindingComponent,
    view: View,
    objArr: Array<Any?>,
) : ContactDataLayoutBinding(
    bindingComponent, view, objArr[8] as LabelView?, objArr[9] as InputFieldView?, objArr[7] as LabelView?,
    objArr[6] as LabelView?, objArr[2] as LabelView?, objArr[4] as RootContainer?, objArr[0] as ScreenLayout?,
    objArr[1] as LabelView?, objArr[5] as LabelView?, objArr[3] as SectionView?,
), BindingClickListener.Listener {

    /**
     * Starts with all bits set until init narrows it to the initial-bind bit.
     */
    private var mDirtyFlags: Long = -1L

    private val mCallback1: View.OnClickListener

    private val mCallback2: View.OnClickListener

    constructor(bindingComponent: BindingComponent, view: View) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds))

    init {
        contactDataInfo.setTag(null)
        contactDataInput.setTag(null)
        myContactData.setTag(null)
        contactDataLabel.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback1 = BindingClickListener(this, 1)
        mCallback2 = BindingClickListener(this, 2)
        synchronized(this) {
            // Setting only bit 2 makes the first executeBindings apply the static text and
            // listeners.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 18 is accepted; that same id is passed to markDirty in setViewModel.
        if (18 != i) {
            return false
        }
        setViewModel(obj as ContactDataViewModel?)
        return true
    }

    override fun setViewModel(viewmodel: ContactDataViewModel?) {
        mViewModel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        markDirty(18)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so a view model set during binding marks the flags
        // dirty again rather than being lost.
        val j: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        val viewmodel = mViewModel
        // Flag 2 is only set on creation, so the static bindings are applied once.
        if ((j and 2L) != 0L) {
            ViewBindingAdapters.bindText(contactDataInfo, contactDataInfo.resources.getString(2131886169))
            myContactData.setOnClickListener(mCallback1)
            contactDataLabel.setOnClickListener(mCallback2)
        }
    }

    /**
     * Id 1 calls onStart and id 2 calls onStop; a click with no view model does nothing.
     */
    override fun handleClick(i: Int, view: View?) {
        val viewmodel = mViewModel
        if (i != 1) {
            if (i == 2 && viewmodel != null) {
                viewmodel.onStop()
            }
        } else if (viewmodel != null) {
            viewmodel.onStart()
        }
    }

    override fun onFieldChange(i: Int, obj: Any?, i1: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Slots 4 to 9 line up with the casts in the primary constructor, for example
         * contactDataInput at slot 9.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rootView, 4)
            sViewsWithIds.put(com.microblink.library.R.id.title, 5)
            sViewsWithIds.put(R.id.myContactData, 6)
            sViewsWithIds.put(R.id.contactDataLabel, 7)
            sViewsWithIds.put(R.id.contactDataInfo, 8)
            sViewsWithIds.put(R.id.contactDataInput, 9)
        }
    }
}
