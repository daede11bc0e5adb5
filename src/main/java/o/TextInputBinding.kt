/*
 * Binds a text-input presenter's element to an input layout and edit field, setting hint, helper
 * text, line limit, character counter and an action icon whose clicks reach the presenter.
 * setVariable marks the presenter bit and executeBindings consumes the bits under the object's
 * lock before applying the element. Null element values leave the matching view setting untouched,
 * except hint, helper text and icon, which are set to null.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.Space
import android.widget.TextView
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputTextPresenter
import hr.telleza.android.muci.ui.adaptive.elements.input.onActionClick

class TextInputBinding private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TextInputBaseBinding(
    bindingComponent,
    root,
    bindings[3] as InfoIconView,
    bindings[4] as BarrierView,
    bindings[2] as HintEditLayout,
    bindings[5] as Space,
    bindings[1] as InputEditText
), ClickCallback.Listener {

    // bit 0: presenter changed, bit 1: full rebind
    private var mDirtyFlags = -1L
    private val mboundView0: RowLayout
    private val mCallback2: View.OnClickListener

    /**
     * Six slots: 4 and 5 come from the ids in sViewsWithIds, the rest from binding tags.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        actionIcon.tag = null
        inputField.tag = null
        mboundView0 = bindings[0] as RowLayout
        mboundView0.tag = null
        inputLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback2 = ClickCallback(this, 1)
        synchronized(this) {
            // The full-rebind bit makes the first pass attach the click listener and apply the
            // element.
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
            presenter = value as AEInputTextPresenter?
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
        // Clearing under the lock keeps a concurrent setVariable's bit for the next pass.
        val flags = synchronized(this) {
            val current = mDirtyFlags
            mDirtyFlags = 0L
            current
        }
        val boundPresenter = presenter
        val presenterFlags = 3L and flags
        var actionIconSource: ElementIcon? = null
        var hint: String? = null
        var maxLines: Int? = null
        var helperText: String? = null
        var maxLength: Int? = null
        if (presenterFlags != 0L) {
            val element = if (boundPresenter != null) {
                boundPresenter.element as TextInputElement?
            } else {
                null
            }
            var action: ElementAction? = null
            if (element != null) {
                hint = element.hint
                maxLines = element.maxLines
                helperText = element.helperText
                maxLength = element.maxLength
                action = element.action
            }
            actionIconSource = action?.icon
        }
        // Attached only on a full rebind; a later presenter change with flags 1 keeps the existing
        // listener.
        if ((flags and 2L) != 0L) {
            actionIcon.setOnClickListener(mCallback2)
        }
        if (presenterFlags != 0L) {
            BindingAdapters.setIcon(actionIcon, actionIconSource, null, null, null)
            val textView: TextView = inputField
            if (maxLines != null) {
                val lines: Int = maxLines
                // For example maxLines 3 adds the multi-line flag and sets 3, while 1 only sets
                // the limit; this branch only adds the flag, so a later smaller value keeps it.
                if (lines > 1) {
                    // multi-line text input without an IME action
                    textView.inputType = textView.inputType or 0x20000
                    textView.imeOptions = 1
                }
                textView.maxLines = lines
            }
            inputLayout.setHint(hint)
            val layout: HintEditLayout = inputLayout
            // A null maxLength keeps whatever counter limit the layout already has.
            if (maxLength != null) {
                layout.setCounterMaxLength(maxLength)
            }
            inputLayout.setHelperText(helperText)
        }
    }

    /**
     * Any source id does the same; nothing happens without a presenter.
     */
    override fun onClickCallback(sourceId: Int) {
        presenter?.onActionClick()
    }

    /**
     * False: no observable field is tracked, so field changes never rebind.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.endBarrier, 4)
            sViewsWithIds.put(R.id.marginEnd, 5)
        }
    }
}
