/*
 * Binds a SearchListModel to a search list layout, pushing header texts, visibility,
 * confirm-button state and click listeners onto the views. setModel and search item changes only
 * set bits in a dirty mask and request a rebind. The view updates happen later in executeBindings,
 * which reads and clears the mask under the object lock. Clicks on the close and confirm buttons
 * come back through handleCallback, which closes the model and, for confirm, first reports a
 * selected item.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import hr.telleza.android.jimba.mUCI.si.R

class SearchListBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<out Any?>)
        : DataBindingBase(component, view, bindings[4] as View?, bindings[9] as FooterLayout?,
            bindings[6] as LinearLayout?, bindings[8] as ItemRecyclerView?, bindings[7] as SearchView?,
            bindings[5] as ActionButton?, bindings[3] as LabelTextView?, bindings[2] as ImageView?),
        ListenerBinding.Listener {

    /**
     * Maps ten views from the layout into the bindings array; sViewsWithIds supplies the
     * id-to-slot entries for slots 6 to 9, and the private constructor casts each slot to its view
     * type.
     */
    public constructor(component: DataBindingComponent?, view: View)
            : this(component, view, DataBindingBase.mapBindings(component, view, 10, null, sViewsWithIds))

    override fun setVariable(variableId: Int, `object`: Any?): Boolean
    {
        // Only variable id 18 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (18 == variableId)
        {
            setModel(`object` as SearchListModel?)
            return true
        }
        else
        {
            return false
        }
    }

    public override fun setModel(Model: SearchListModel?) {
        this.mModel = Model
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the header texts and the search item,
            // but it does not reattach the click listeners, which only bit 0x4 triggers.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as SearchItem?
                return onChangeItem(fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 of the search item marks the item bit; other field ids return false and
     * schedule nothing.
     */
    private fun onChangeItem(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the mask together under the lock means a change flagged during the
        // update sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var hasheaderTextMain: Boolean = false
        var ModelHeaderText: String? = null
        var ModelConfirmText: String? = null
        var ModelHeaderSubtitle: String? = null
        var itemIsSelected: Boolean = false
        var modelSearchItem: SearchItem? = null
        val Model = this.mModel

        if ((dirtyFlags and 0x7L) != 0L) {
            // Example: an item change alone leaves mask 0x1, so this block is skipped and only the
            // search item and the confirm button's enabled state are refreshed.
            if ((dirtyFlags and 0x6L) != 0L) {
                if (Model != null) {
                    // read model.headerText
                    ModelHeaderText = Model.headerText
                    // read model.confirmText
                    ModelConfirmText = Model.confirmText
                    // read model.headerSubtitle
                    ModelHeaderSubtitle = Model.headerSubtitle
                }

                // The header separator and the header text are shown only when the model gives a
                // non-null header text; a null model also hides them.
                hasheaderTextMain = ModelHeaderText != null
            }

            if (Model != null) {
                modelSearchItem = Model.searchItem
            }

            updateSearchItem(modelSearchItem)

            if (modelSearchItem != null) {
                // read model.searchItem.isSelected
                itemIsSelected = modelSearchItem.isSelected
            }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            this.headerSeparator.setVisibility(if (hasheaderTextMain) View.VISIBLE else View.GONE)
            TextViewBindingAdapter.setText(this.mHeaderTitle, ModelHeaderSubtitle)
            TextViewBindingAdapter.setText(this.confirmButton, ModelConfirmText)
            TextViewBindingAdapter.setText(this.headerTextView, ModelHeaderText)
            this.headerTextView.setVisibility(if (hasheaderTextMain) View.VISIBLE else View.GONE)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // The confirm button stays disabled unless the model's search item exists and is
            // selected.
            this.confirmButton.setEnabled(itemIsSelected)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.confirmButton.setOnClickListener(this.mConfirmClick)
            this.closeButton.setOnClickListener(this.mCloseClick)
        }
    }

    /**
     * Reports true from any change until executeBindings clears the mask.
     */
    public override fun hasPendingBindings(): Boolean
    {
        synchronized(this) {
            if (mDirtyFlags != 0L)
            {
                return true
            }
        }
        return false
    }

    override fun handleCallback(callbackId: Int)
    {
        // Ids 1 and 2 are the ones given to the close and confirm listeners in init; with a null
        // model, either click does nothing.
        when (callbackId) {
        // localize variables for thread safety
            1 -> {
                // model
                val SearchListModel = this.mModel
                // model != null
                val modelJavaLangObjectNull = SearchListModel != null


                if (modelJavaLangObjectNull) {


                    SearchListModel!!.close()
                }
            }

            2 -> {
                // model
                val SearchListModel = this.mModel
                // model != null
                val modelJavaLangObjectNull = SearchListModel != null


                if (modelJavaLangObjectNull) {

                    // hand the first selected item to the listener
                    for( item in SearchListModel!!.items as Iterable<*>)
                    {
                        // Entries that are not SelectableItem are skipped; if none is selected,
                        // onSelect is not called, but the model is still closed below.
                        if (item is SelectableItem) {
                            if (item.isSelected) {
                                SearchListModel.onSelect?.invoke(item)
                                break
                            }
                        }
                    }

                    SearchListModel.close()
                }
            }
        }//end switch
    }


    private val mCloseClick: View.OnClickListener
    private val mConfirmClick: View.OnClickListener

    // bit 0: search item changed, bit 1: model changed, bit 2: full rebind
    private var mDirtyFlags = -0x1L

    private val mRoot: RootLayout
    private val mHeaderTitle: LabelTextView

    init
    {
        this.headerSeparator.setTag(null)

        this.mRoot = bindings[0] as RootLayout
        this.mRoot.setTag(null)

        this.mHeaderTitle = bindings[1] as LabelTextView
        this.mHeaderTitle.setTag(null)

        this.confirmButton.setTag(null)
        this.headerTextView.setTag(null)
        this.closeButton.setTag(null)

        view.setTag(R.id.dataBinding, this)
        // The listeners must exist before the first rebind, since executeBindings attaches them
        // when bit 0x4 is set.
        this.mCloseClick = ListenerBinding(this, 1)
        this.mConfirmClick = ListenerBinding(this, 2)
        synchronized(this) {
            // The full-rebind bit alone passes every mask test in executeBindings, so the first
            // pass sets the texts, visibility, enabled state and both listeners.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {

        private val sViewsWithIds: SparseIntArray

        init
        {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.header, 6)
            sViewsWithIds.put(R.id.searchView, 7)
            sViewsWithIds.put(R.id.recycler, 8)
            sViewsWithIds.put(R.id.footer, 9)
        }
    }
}
