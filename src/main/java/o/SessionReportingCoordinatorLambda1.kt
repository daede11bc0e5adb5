/*
 * Data binding that shows a ReferenceLookup taken from a Model on a screen with a title, toolbar,
 * icon, web view, label and clickable container. setModel records the model, sets dirty bit 1 and
 * asks for a rebind. RemoteActionCompatParcelizer then takes and clears the dirty bits under the
 * lock and pushes the lookup's fields into the views. A click on the container goes through
 * ClickCallback to onChange, which notifies the model's observers. mDirtyFlags is shared between
 * these paths and is only touched inside synchronized blocks.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R

class SessionReportingCoordinatorLambda1 : ViewDataBindingBase, ClickCallback.Listener {
    private var mDirtyFlags: Long = -1

    // views
    private val rootLayout: AppLayout

    private val clickListener: View.OnClickListener
    /**
     * mapBindings fills 11 slots: index 0 is the root layout, and indices 7 to 10 come from the
     * ids registered in sViewsWithIds.
     */
    constructor(inclusion: BindingComponent?, view: View) : this(
        inclusion,
        view,
        mapBindings(inclusion, view, 11, null, sViewsWithIds)
    )

    private constructor(
        inclusion: BindingComponent?,
        view: View,
        list: Array<Any?>?
    ) : super(
        inclusion,
        view,
        list!![6] as AppLabelView,
        list!![9] as AppTextView,
        list!![7] as LinearLayout,
        list!![8] as DigitsInputView,
        list!![10] as AppTextView,
        list!![3] as AppToolbar,
        list!![4] as AppTextView,
        list!![5] as AppTextView,
        list!![1] as AppTextView,
        list!![2] as ImageView
    ) {
        this.title.setTag(null)
        this.toolbar.setTag(null)
        this.rootLayout = list!![0] as AppLayout
        this.rootLayout.setTag(null)
        this.icon.setTag(null)
        this.webView.setTag(null)
        this.labelView.setTag(null)
        this.container.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Listener id 1; onChange ignores the index because this class creates only this one
        // callback.
        clickListener = ClickCallback(this, 1)
        // Bit 2 marks the first bind, so the container's click listener is attached on the first
        // RemoteActionCompatParcelizer pass.
        synchronized(this) { mDirtyFlags = 2L }
        `MediaBrowserCompat$MediaItem$1`()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun RemoteActionCompatParcelizer() {
        var dirtyFlags: Long
        // The flags are copied and reset in one locked step. A setModel call that arrives during
        // the update sets bit 1 again and is picked up on the next pass.
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0 }
        val viewModel: Model? = viewModel
        var stringText: String? = null
        var whitelistInput: CharIntervalWhitelist? = null
        var tagText: String? = null
        var whitelistField: CharIntervalWhitelist? = null
        var loginOptions: EngineOptions? = null
        val dirtyFlagsModelVariable = dirtyFlags and 3L
        if (dirtyFlagsModelVariable != 0L) {
            // With a null model or a null lookup, every value stays null and is still written,
            // which clears the views.
            val viewModelResult: ReferenceLookup? = if (viewModel != null) viewModel.resolver.resolve(
                viewModel,
                Model.propertyIds[0]
            ) as ReferenceLookup? else null
            if (viewModelResult != null) {
                whitelistInput = viewModelResult.primaryWhitelist
                tagText = viewModelResult.label
                whitelistField = viewModelResult.secondaryWhitelist
                loginOptions = viewModelResult.options
                stringText = viewModelResult.key

            }
        }
        if (dirtyFlagsModelVariable != 0L) {
            JsonPropertyDescription.setText(this.title, stringText)
            WhitelistAdapter.setOptions(
                this.toolbar,
                loginOptions,
                null,
                null,
                null
            )
            WhitelistAdapter.setWhitelist(this.icon, whitelistInput)
            WhitelistAdapter.setWhitelist(this.webView, whitelistField)
            JsonPropertyDescription.setText(this.labelView, tagText)
        }
        // Worked case: flags of 2 give 2 and 3 nonzero, so the views update, and bit 2 then
        // attaches the listener. Flags of 1 from setModel update the views only.
        if ((dirtyFlags and 2L) != 0L) {
            this.container.setOnClickListener(clickListener)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (22 == variableId) {
            setModel(variable as Model?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setModel(viewModel: Model?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        write(22)
        super.`MediaBrowserCompat$MediaItem$1`()
    }

    override fun onChange(index: Int) {
        val viewModel: Model? = viewModel
        if (viewModel != null) {
            viewModel.notifyChange()
        }
    }

    companion object {
        // views
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.containerHeader, 7)
            sViewsWithIds.put(R.id.digitsView, 8)
            sViewsWithIds.put(R.id.changePinText, 9)
            sViewsWithIds.put(R.id.hintTimer, 10)
        }
    }
}
