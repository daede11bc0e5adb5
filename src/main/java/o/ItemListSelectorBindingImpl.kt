/*
 * Shows an item-list selector row with an item icon, a label, an action icon and a row content
 * description, and turns a click on the whole row into the element's action. setVariable marks the
 * presenter bit, invalidateAll marks the full-rebind bit, and executeBindings consumes both under
 * the object's lock. The click is resolved through the presenter's element context at click time.
 */
package o

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEInputItemListSelectorPresenter

class ItemListSelectorBindingImpl private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemListSelectorBinding(
    bindingComponent,
    root,
    bindings[3] as ImageView,
    bindings[1] as ImageView,
    bindings[2] as LabelTextView
), OnClickCallback.InvalidateListener {

    // bit 0: presenter changed, bit 1: full rebind
    private var mDirtyFlags = -1L
    private val mboundView0: RowLayout
    private val mCallback7: View.OnClickListener

    /**
     * mapBindings fills four slots from binding tags alone, since no id map is passed.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, null, null)
    )

    init {
        actionIcon.tag = null
        itemIcon.tag = null
        mboundView0 = bindings[0] as RowLayout
        mboundView0.tag = null
        itemLabel.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback7 = OnClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        // Setting 2 replaces any pending presenter bit, which is harmless because either bit
        // refreshes every view in executeBindings.
        synchronized(this) { mDirtyFlags = 2L }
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

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        // 18 is the id of the presenter variable
        if (18 == variableId) {
            presenter = value as AEInputItemListSelectorPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    public override fun executeBindings() {
        // Snapshot-and-clear under the lock, so bits set while binding wait for the next pass.
        val flags = synchronized(this) {
            val current = mDirtyFlags
            mDirtyFlags = 0L
            current
        }
        val boundPresenter = presenter
        val presenterFlags = 3L and flags
        var contentDescription: String? = null
        var itemIconSource: ElementIcon? = null
        var actionIconSource: ElementIcon? = null
        var label: ElementLabel? = null
        if (presenterFlags != 0L) {
            val element = if (boundPresenter != null) {
                boundPresenter.element as ItemListSelectorElement?
            } else {
                null
            }
            var action: ElementAction? = null
            if (element != null) {
                itemIconSource = element.icon
                action = element.action
                label = element.label
                contentDescription = element.contentDescription
            }
            // With no element or no action, the action icon gets a null source.
            actionIconSource = action?.icon
        }
        if (presenterFlags != 0L) {
            BindingAdapters.setIcon(actionIcon, actionIconSource, null, null, null)
            BindingAdapters.setIcon(itemIcon, itemIconSource, null, null, null)
            BindingAdapters.setLabel(itemLabel, label)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                mboundView0.contentDescription = contentDescription
            }
        }
        // The row listener is attached only on a full rebind, for example the first pass where
        // flags is 2; a later setVariable gives 1 and skips this.
        if ((flags and 2L) != 0L) {
            mboundView0.setOnClickListener(mCallback7)
        }
    }

    /**
     * sourceId is ignored since the only callback is mCallback7; the action is looked up from the
     * current presenter at click time, and nothing happens without a presenter.
     */
    override fun handleFieldChange(sourceId: Int) {
        val boundPresenter = presenter
        if (boundPresenter != null) {
            val context = boundPresenter.elementContext
            val action = (boundPresenter.element as ItemListSelectorElement).action
            context.performAction(action)
        }
    }

    /**
     * Returns false since no observable fields are tracked.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
}
