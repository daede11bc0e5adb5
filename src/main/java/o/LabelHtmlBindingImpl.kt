/*
 * Renders an HTML string from a label element into a single label view. setVariable stores the
 * presenter and marks a bit, and executeBindings clears the bits under the object's lock and
 * passes the element's html to HtmlTextAdapter. There is no click handling and no observed field.
 */
package o

import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AELabelHtmlPresenter

class LabelHtmlBindingImpl private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LabelHtmlBinding(bindingComponent, root, bindings[0] as LabelTextView) {

    // bit 0: presenter changed, bit 1: full rebind
    private var mDirtyFlags = -1L

    /**
     * A single binding slot holds the label view, found by its binding tag.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 1, null, null)
    )

    init {
        label.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // Setting bit 1 makes the first executeBindings pass apply the element's html.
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
            presenter = value as AELabelHtmlPresenter?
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
        val flags = synchronized(this) {
            val current = mDirtyFlags
            mDirtyFlags = 0L
            current
        }
        val boundPresenter = presenter
        var html: String? = null
        // Bit 0 comes from setVariable and bit 1 from construction; either one reapplies the html.
        val presenterFlags = flags and 3L
        if (presenterFlags != 0L) {
            val element = if (boundPresenter != null) {
                boundPresenter.element as LabelHtmlElement?
            } else {
                null
            }
            if (element != null) {
                html = element.html
            }
        }
        if (presenterFlags != 0L) {
            HtmlTextAdapter.setHtml(label, html!!)
        }
    }

    /**
     * Returning false means no field change ever triggers a rebind here.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
}
