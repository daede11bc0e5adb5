/*
 * Data binding for a collapsible group card that maps eleven view slots from the root, guards
 * dirty bits with a lock and applies presenter state in executeBindings. Setting the presenter, or
 * a change to its observed open state, sets bits and requests a rebind. executeBindings then takes
 * and clears the bits, reads the label, children, collapsible flag and open state, and updates
 * expand/collapse, visibility and title. Header clicks reach the presenter through one click
 * callback.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleAbstractPresenter
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleExposedPresenter

class GroupCollapsibleBinding private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : GroupCollapsibleBindingBase(
    bindingComponent,
    root,
    bindings[9] as CardLayout?,
    bindings[7] as FrameLayout?,
    bindings[6] as LinearLayout?,
    bindings[10] as FrameLayout?,
    bindings[4] as View?,
    bindings[3] as BaseImageView?,
    bindings[8] as BaseImageView?,
    bindings[2] as RowLayout?,
    bindings[1] as RowLayout?,
    bindings[5] as CardLayout?,
), OnClickCallback.Listener {

    // bit 0: open state, bit 1: presenter, bit 2: initial bind; higher bits hold branch results of one pass
    private var mDirtyFlags = -1L
    private val mboundView0: GroupRootLayout
    private val mCallback7: View.OnClickListener

    /**
     * Builds the slot array from the root; slots not listed in sViewsWithIds are found through
     * layout tags.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 11, null, sViewsWithIds),
    )

    init {
        expandableContainer.setTag(null)
        childrenContainer.setTag(null)
        childrenDivider.setTag(null)
        childrenTopSpace.setTag(null)
        expandHeader.setTag(null)
        childrenBottomSpace.setTag(null)
        titleView.setTag(null)
        // Slot 0 is the root layout itself.
        mboundView0 = bindings[0] as GroupRootLayout
        mboundView0.setTag(null)
        childrenBackground.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback7 = OnClickCallback(this, 1)
        synchronized(this) {
            // Only the initial-bind bit is set, so the first pass runs every section and attaches
            // the header click listener.
            mDirtyFlags = 0x4L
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
     * Only variable id 18 is accepted. It marks the presenter dirty and requests a rebind. Any
     * other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            mPresenter = variable as AEGroupCollapsibleExposedPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only field 0 of local observable 0 marks the open state dirty; every other id returns false
     * and triggers no rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFieldChangeFlag(fieldId)
        }
        return false
    }

    private fun onFieldChangeFlag(fieldId: Int): Boolean {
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
        // Takes and clears the bits under the lock, so a change that arrives during this pass is
        // kept for the next one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val presenter = mPresenter
        var element: GroupCollapsibleElement? = null
        var label: String? = null
        var isOpen = false
        var collapsible = false
        var hasChildren = false

        if ((dirtyFlags and 0x7L) != 0L) {
            val openState = presenter?.openState
            element = presenter?.element
            // Re-registers the current open-state observable so that its changes come back through
            // onFieldChange as local field 0.
            updateRegistration(openState)
            // Label and children are read again only when the presenter changes or on the initial
            // bind, not when only the open state changes.
            if ((dirtyFlags and 0x6L) != 0L) {
                var children: List<*>? = null
                if (element != null) {
                    label = element.label
                    children = element.children
                }
                hasChildren = (children?.size ?: 0) > 0
                // Records the branch result, with 0x40 for children and 0x20 for none, so the
                // checks below can test it.
                dirtyFlags = dirtyFlags or (if (hasChildren) 0x40L else 0x20L)
            }
            collapsible = element?.collapsible ?: false
            dirtyFlags = dirtyFlags or (if (collapsible) 0x10L else 0x8L)
            isOpen = openState?.isOpen ?: false
        }

        // Empty content counts only when there are no children. For example, zero children with
        // non-null emptyContent still shows the children area.
        val hasEmptyContent = (dirtyFlags and 0x20L) != 0L && element?.emptyContent != null
        // Example: with a collapsible element that is closed, the expand header shows; once it
        // opens, or if it isn't collapsible, the header is gone.
        val showExpandHeader = (dirtyFlags and 0x10L) != 0L && !isOpen &&
            (dirtyFlags and 0x7L) != 0L && collapsible
        val showChildren = (dirtyFlags and 0x6L) != 0L && (hasChildren || hasEmptyContent)

        // Both containers follow the same open state, so they always expand or collapse together.
        if ((dirtyFlags and 0x7L) != 0L) {
            if (isOpen) {
                CollapseAnimator.expand(expandableContainer)
            } else {
                CollapseAnimator.collapse(expandableContainer)
            }
            if (isOpen) {
                CollapseAnimator.expand(childrenContainer)
            } else {
                CollapseAnimator.collapse(childrenContainer)
            }
            expandHeader.visibility = if (showExpandHeader) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            childrenDivider.visibility = if (showChildren) View.VISIBLE else View.GONE
            childrenTopSpace.visibility = if (showChildren) View.VISIBLE else View.GONE
            childrenBottomSpace.visibility = if (showChildren) View.VISIBLE else View.GONE
            // Set even when the label is null, for example when there is no element.
            TextBindingAdapters.setText(titleView, label)
            childrenBackground.visibility = if (showChildren) View.VISIBLE else View.GONE
        }
        // The click listener is attached only on the initial bind.
        if ((dirtyFlags and 0x4L) != 0L) {
            expandHeader.setOnClickListener(mCallback7)
        }
    }

    /**
     * sourceId is not checked because this binding creates only one click callback; a null
     * presenter ignores the click.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val presenter: AEGroupCollapsibleAbstractPresenter? = mPresenter
        if (presenter != null) {
            presenter.onHeaderClick()
        }
    }

    companion object {
        /**
         * Maps these view ids to slots 9 and 10, which the constructor casts to the card and the
         * exposed container.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.card, 9)
            put(R.id.containerExposed, 10)
        }
    }
}
