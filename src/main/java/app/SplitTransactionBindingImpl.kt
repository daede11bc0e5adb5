/*
 * Data binding that shows a split transaction row from two variables: a presenter and a state.
 * Dirty bits record what changed: 0x1 for the state, 0x2 for the presenter and 0x4 for the
 * one-time listener setup. Setters OR in a bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose inputs changed. A click on
 * emptyView appends an empty state to the presenter handler's outer state list, notifies the
 * handler's callback and refreshes.
 */
package app

import android.util.SparseIntArray
import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AESplitTransactionPresenter

class SplitTransactionBindingImpl : DeliveryMechanism, OnClickCallback.Listener {

    private val clickListener: View.OnClickListener
    // Instance variables
    private val contentBinding: RootBindingView
    // dirty flag
    private var dirtyFlags: Long = 0

    /**
     * Maps 9 binding slots. sViewsWithIds assigns slots 5 to 8, and the private constructor reads
     * slots 0 to 8.
     */
    constructor(
            bindingComponent: BindingComponent?,
            view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    private constructor(
        bindingComponent: BindingComponent?,
        view: View,
        bindings: Array<Any?>) : super(bindingComponent, view,
            bindings[4] as AppTextView?,
            bindings[7] as View?,
            bindings[5] as View?,
            bindings[1] as AppIconView?,
            bindings[8] as CategoryListView?,
            bindings[6] as AppTextView?,
            bindings[2] as AppTextView?,
            bindings[3] as AppTextView?) {
        // Flags are set to all bits here, then replaced by 0x4 before the first rebind, so the
        // first pass attaches the click listener.
        this.dirtyFlags = -0x1L
        this.emptyView.setTag(null)
        this.textAmount.setTag(null)
        this.contentBinding = bindings[0] as RootBindingView
        this.contentBinding.setTag(null)
        this.share.setTag(null)
        this.titleView.setTag(null)

        // Tags the root view with this binding so it can be looked up from the view.
        view.setTag(R.id.dataBinding, this)
        // Source id 1 is passed to onClickCallback, which ignores it.
        this.clickListener = OnClickCallback(this, 1)
        synchronized (this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(localFieldId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Field id 14 is the state and 18 is the presenter. Any other id returns false to tell the
        // caller the variable is not handled here.
        if (14 == localFieldId) {
            setAndroidXState(variable as AESplitTransactionPresenter.State?)
        } else if (18 == localFieldId) {
            androidXPresenter = variable as AESplitTransactionPresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setAndroidXState(androidXState: AESplitTransactionPresenter.State?) {
        this.androidXState = androidXState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun executeBindings() {
        var androidXStateReadData: String? = null
        var theCategoryIconUrl: CategoryIcon? = null
        var androidXStateGetPresenterData: String? = null
        var presenterTitle: String? = null
        // Local fields here to hold the updated instance fields
        val dirtyFlags: Long
        // Get the updated instance fields
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A setter that runs during
            // binding sets its bit again and triggers another pass.
            dirtyFlags = this@SplitTransactionBindingImpl.dirtyFlags
            // Make sure we mark dirty flags as processed
            this@SplitTransactionBindingImpl.dirtyFlags = 0x0L
        }
        // Get the updated instance fields
        val androidXState = this@SplitTransactionBindingImpl.androidXState
        val androidXPresenter = this@SplitTransactionBindingImpl.androidXPresenter
        //  Some values to use in bindings
        if ((dirtyFlags and 0x5L) != 0L) {
            var androidXStateCategory: Category? = null
            if (androidXState != null) {
                androidXStateCategory = androidXState.category
            }
            if (androidXStateCategory != null) {
                theCategoryIconUrl = androidXStateCategory.icon
                androidXStateReadData = androidXStateCategory.name
            }
        }
        // Get some fields from all the updated fields
        if ((dirtyFlags and 0x6L) != 0L) {
            var presenterData: SplitTransactionData? = null
            if (androidXPresenter != null) {
                // A null presenter or element leaves the title and amount null, and the views are
                // then set to null text.
                presenterData = androidXPresenter.element as SplitTransactionData?
            }
            if (presenterData != null) {
                presenterTitle = presenterData.title
                androidXStateGetPresenterData = presenterData.amount
            }
        }
        // Binding of view items
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listener is attached only on a pass with bit 0x4.
            this@SplitTransactionBindingImpl.emptyView.setOnClickListener(this@SplitTransactionBindingImpl.clickListener)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // emptyView receives the presenter data's amount, and titleView receives its title.
            JsonPropertyDescription.setText(this@SplitTransactionBindingImpl.emptyView, androidXStateGetPresenterData)
            JsonPropertyDescription.setText(this@SplitTransactionBindingImpl.titleView, presenterTitle)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // Binds textAmount from the category icon, with the other three arguments null.
            AmountBindings.bindTextAmount(this@SplitTransactionBindingImpl.textAmount, theCategoryIconUrl, null, null, null)
            JsonPropertyDescription.setText(this@SplitTransactionBindingImpl.share, androidXStateReadData)
        }
    }

    override fun onClickCallback(sourceId: Int) {
        val androidXPresenter = this.androidXPresenter
        // Does nothing when no presenter is bound.
        if (androidXPresenter != null) {
            val handler = androidXPresenter.handler
            val newState = AESplitTransactionPresenter.State(null, null)
            handler.outer.states.add(newState)
            handler.callback.onChanged()
            AESplitTransactionPresenter.refresh(handler.outer)
        }
    }

    /**
     * Returns false because no observable fields are tracked.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        // Static variables
        private val sViewsWithIds: SparseIntArray

        /**
         * Maps view ids to binding slots 5 to 8, which mapBindings fills for the constructor.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.emptyView, 5)
            sViewsWithIds.put(R.id.textAmount, 6)
            sViewsWithIds.put(R.id.divider, 7)
            sViewsWithIds.put(R.id.listCategories, 8)
        }
    }
}
