/*
 * Copies an amount-input element's hint, helper text, value, descriptions and action icon onto its
 * views, and sends action-icon clicks back to the presenter. setVariable stores the presenter and
 * marks a dirty bit; executeBindings later clears the bits and applies the element. The dirty
 * flags are the only state these calls share, and each access to them holds the object's lock.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.AEInputAmountPresenter
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.inputDescription
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.onActionClick
import hr.telleza.android.muci.ui.adaptive.elements.input.aeinputamount.valueText
import androidx.databinding.adapters.TextViewBindingAdapter as TextAdapters

class AmountInputBinding private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AmountBinding(
    bindingComponent,
    root,
    bindings[3] as InfoIconView,
    bindings[4] as View,
    bindings[7] as CurrencyView,
    bindings[2] as HintEditLayout,
    bindings[5] as LabelTextView,
    bindings[6] as AmountInputView,
    bindings[1] as View
), ClickCallback.Listener {

    // bit 0: presenter changed, bit 1: full rebind
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout
    private val mCallback1: View.OnClickListener

    /**
     * mapBindings fills eight slots: 6 and 7 by the ids in sViewsWithIds, the rest by the layout's
     * binding tags, matching the casts passed to the base class.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    init {
        // The binding tags are only needed by mapBindings, so they are cleared once the views are
        // held.
        actionIcon.tag = null
        inputField.tag = null
        valueContainer.tag = null
        valueLabel.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        inputLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback1 = ClickCallback(this, 1)
        synchronized(this) {
            // Only the full-rebind bit is set, so the first executeBindings attaches the click
            // listener and also fills the views, with nulls while no presenter is set.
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

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        // 18 is the id of the presenter variable
        if (18 == variableId) {
            presenter = value as AEInputAmountPresenter?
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
        // Reading and clearing the flags in one locked step means a setVariable during binding
        // adds its bit for the next pass instead of being lost.
        val flags = synchronized(this) {
            val current = mDirtyFlags
            mDirtyFlags = 0L
            current
        }
        val boundPresenter = presenter
        // Either bit makes the views refresh: after construction flags is 2 and after a later
        // setVariable it is 1, and both give a nonzero result here.
        val presenterFlags = 3L and flags
        var actionIconSource: ElementIcon? = null
        var hint: String? = null
        var valueText: String? = null
        var helperText: String? = null
        var inputDescription: String? = null
        if (presenterFlags != 0L) {
            val element = if (boundPresenter != null) {
                boundPresenter.element as AmountInputElement?
            } else {
                null
            }
            var action: ElementAction? = null
            if (element != null) {
                hint = element.hint?.text
                valueText = element.valueText
                helperText = element.helperText
                inputDescription = element.inputDescription
                action = element.action
            }
            actionIconSource = action?.icon
        }
        // The listener is attached only on a full rebind, so a presenter change alone leaves the
        // existing listener in place.
        if ((flags and 2L) != 0L) {
            actionIcon.setOnClickListener(mCallback1)
        }
        if (presenterFlags != 0L) {
            BindingAdapters.setIcon(actionIcon, actionIconSource, null, null, true)
            TextAdapters.setText(valueLabel, valueText)
            inputLayout.setHint(hint)
            inputLayout.setHelperText(helperText)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                inputField.contentDescription = inputDescription
                valueContainer.contentDescription = valueText
            }
        }
    }

    /**
     * Any source id is forwarded the same way; with no presenter set the click does nothing.
     */
    override fun onClickCallback(sourceId: Int) {
        presenter?.onActionClick()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.inputAmount, 6)
            sViewsWithIds.put(R.id.currency, 7)
        }
    }
}
