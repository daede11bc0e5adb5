/*
 * Keeps a date-entry field in step with its AEInputDateSelectorPresenter. Setting the presenter or
 * invalidating sets dirty bits and calls requestRebind. executeBindings then reads the presenter's
 * model and pushes the date pattern, hint and helper text into the views. Clicks on the view in
 * slot 3 go through a ClickCallback to the presenter's onFieldClick. Dirty bits are read and
 * cleared under the object's lock, so a change made during a pass waits for the next pass.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputDateSelectorPresenter

/**
 * Binds a date selector field to its [AEInputDateSelectorPresenter].
 */
class DateSelectorBindingImpl private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DateSelectorBinding(
    bindingComponent,
    root,
    bindings[4] as ActionView,
    bindings[0] as RelativeLayout,
    bindings[2] as DateInputView,
    bindings[1] as InputFieldLayout
), ClickCallback.Listener {

    // Bit 1: presenter changed; bit 2: set by the constructor.
    private var dirtyFlags = -1L
    private val boundView3: View
    private val clickListener: View.OnClickListener

    /**
     * Five binding slots, where viewsWithIds puts the view with id action into slot 4, the
     * ActionView given to the superclass.
     */
    constructor(bindingComponent: BindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds))

    init {
        fieldContainer.tag = null
        dateInput.tag = null
        boundView3 = bindings[3] as View
        boundView3.tag = null
        inputLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        clickListener = ClickCallback(this, 1)
        synchronized(this) {
            // Value 2 alone, not 3, is enough: executeBindings masks with 3 for the text fields,
            // so this both pushes the model once and attaches the click listener.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun executeBindings() {

        val dirty: Long
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var datePattern: String? = null
        var hint: String? = null
        var helperText: String? = null

        val currentPresenter = presenter
        // Example: after setVariable alone, dirty is 1, so the texts refresh but the listener is
        // not reattached. After construction or invalidateAll, dirty is 2, and both happen.
        val presenterDirty = dirty and 3L
        if (presenterDirty != 0L) {
            val model =
                if (currentPresenter != null) currentPresenter.model as DateSelectorModel? else null
            if (model != null) {
                datePattern = model.datePattern
                hint = model.hint
                helperText = model.helperText
            }
        }
        if (presenterDirty != 0L) {
            // A null pattern keeps the previous one. A null hint or helper text, as when the
            // presenter or model is null, is still passed on.
            if (datePattern != null)
                dateInput.setDatePattern(datePattern)
            inputLayout.setHint(hint)
            inputLayout.setHelperText(helperText)
        }
        if (dirty and 2L != 0L) {
            boundView3.setOnClickListener(clickListener)
        }
    }

    /**
     * sourceId is ignored, and with no presenter set a click does nothing.
     */
    override fun onCallbackClick(sourceId: Int) {
        val currentPresenter = presenter
        if (currentPresenter != null) {

            currentPresenter.onFieldClick()


        }
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        when (i) {
            // Only variable id 18 is accepted; any other id returns false and changes nothing.
            18 -> {
                presenter = o as AEInputDateSelectorPresenter?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyPropertyChanged(18)
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }


    override fun onFieldChange(
        i: Int,
        o: Any?,
        i2: Int
    ): Boolean {
        return false
    }

    companion object {

        private val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.action, 4)
        }
    }

}
