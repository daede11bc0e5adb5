/*
 * Binds an adaptive button presenter to a root view with the data-binding pattern: setVariable
 * stores the presenter, marks it dirty and flushes bindings, and executeBindings turns the dirty
 * bits into the click listener, the text and the style. A long bit set guards the dirty state
 * under the object's lock. Clicks carry the presenter's button action to its context through
 * requestRebind.
 */
package o

import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEButtonPresenter

class ButtonBinding : CloseSessionsBinding, ClickListener.Invalidatable {
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 marks the one-time setup. The constructor
     * replaces the all-ones start value with 0x2.
     */
    private var dirtyFlags = -0x1L
    private val callback: View.OnClickListener

    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            1,
            null,
            null
        )
    )

    private constructor(bindingComponent: BindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[0] as ManufacturerView
    ) {
        this.root.tag = null
        // Storing the binding under the dataBinding tag lets the view be matched back to this
        // binding.
        root.setTag(R.id.dataBinding, this)
        callback = ClickListener(this, 1)
        synchronized(this) {
            dirtyFlags = 0x2
        }
        // Bound once the presenter is set (its style is read with !!), as generated bindings do.
        invalidateAll()
    }

    /**
     * The answer is true while any dirty bit is set, for example 0x2 before the first bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Any id other than 18 is rejected with false and leaves the flags unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 18 is the id of the presenter variable
        if (18 == variableId) {
            presenter = variable as AEButtonPresenter?
            synchronized(this) {
                // OR-ing keeps a pending 0x2, so a presenter set before the first bind gives 0x3,
                // and that single pass does both the setup and the content.
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(18)
            super.executePendingBindings()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var item: BindingHolder? = null
        val presenterModel: BindingSource?
        var selectorAction: SelectorAction? = null
        val localizedContentToString: String?
        var f: Long
        // Taking a snapshot and clearing under the lock means a flag set while binding runs is
        // kept for the next pass.
        synchronized(this) {
            f = dirtyFlags
            dirtyFlags = 0
        }
        val presenter = presenter
        // Either bit makes the text and the style be rebound, so the first bind also fills in the
        // content.
        val field = f and 3
        if (field != 0L) {
            if (presenter != null) {
                presenterModel = presenter.model as BindingSource?
            } else {
                presenterModel = null
            }
            val result = presenterModel?.button
            item = result?.style
            if (result != null) {
                selectorAction = result.action
            }
            if (selectorAction != null) {
                localizedContentToString = selectorAction.localizedContent
            } else {
                localizedContentToString = null
            }
        } else {
            localizedContentToString = null
        }
        // Only the setup pass sets the click listener, so later presenter changes keep the same
        // one.
        if ((f and 2L) != 0L) {
            root.setOnClickListener(callback)
        }
        if (field != 0L) {
            BindingAdapters.setText(root, localizedContentToString)
            val view = root
            val style = item!!.styleName()
            // Only these two style names change the view's styling. For any other name, only the
            // text is set.
            if ("RoundedButtonStyle" == style) {
                // This cast throws if the object reporting this name is not that type.
                item as RoundedButtonStyle
                val castedButton: ConfigurableButtonStyle = item as ConfigurableButtonStyle
                ButtonStyleAdapters.bindRounded(view, castedButton)
                ButtonStyleAdapters.bindStyle(view, castedButton)
            } else if ("LinkButtonStyle" == style) {
                item as LinkButtonStyle
                val castedButton: ConfigurableButtonStyle = item as ConfigurableButtonStyle
                ButtonStyleAdapters.bindRounded(view, castedButton)
                ButtonStyleAdapters.bindStyle(view, castedButton)
            }
        }
    }

    /**
     * Runs the button's action through the presenter's context. With no presenter, nothing
     * happens.
     */
    override fun requestRebind(localFieldId: Int) {
        val presenter = presenter
        if (presenter != null) {
            presenter.presenterContext.executeAction((presenter.model as BindingSource).button.action)
        }
    }

    /**
     * Returning false means that no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return false
    }
}
