/*
 * Binds an AEInputCheckboxPresenter to a checkbox row. Setting variable 18 stores the presenter
 * and marks it dirty, and executeBindings then puts the element's label into the checkbox and its
 * action options into the image. Listeners are attached only on the initial pass. After that,
 * clicks on the image run the element's action, and check changes run the checked or unchecked
 * action and store the new state in the presenter. A dirty-flag word, read and cleared under the
 * instance lock, decides which steps each pass repeats.
 */
package o

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEInputCheckboxPresenter

public class CheckboxBindingImpl private constructor(_bindingComponent: BindingComponent?, _root: View, os: Array<out Any?>) : CheckboxBinding(_bindingComponent, _root, os[1] as CheckBoxView, os[2] as ImageView), ClickListener.Listener, CheckedChangeListener.Listener {

    /**
     * Three views are mapped with no id table: index 0 is the root LinearLayout, 1 the checkbox
     * and 2 the image.
     */
    public constructor(_bindingComponent: BindingComponent?, _root: View) : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null))

    // Bit 0x1: presenter changed; bit 0x2: initial binding.
    private var dirtyFlags = -1L

    private val linearLayout: LinearLayout
    private val clickListener: View.OnClickListener
    private val checkedListener: CompoundButton.OnCheckedChangeListener

    /**
     * The root is tagged with R.id.dataBinding so this binding can be found from its view.
     */
    init {
        checkBox.setTag(null)
        imageView.setTag(null)
        this.linearLayout = os[0] as LinearLayout
        linearLayout.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        clickListener = ClickListener(this, 2)
        checkedListener = CheckedChangeListener(this, 1)
        // Replaces the -1 start value with 0x2 alone, so the first executeBindings binds the label
        // and image and also attaches both listeners.
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable 18 is accepted, and it must be an AEInputCheckboxPresenter or null. Bit 0x1
     * makes the next pass rebind the label and image but leaves the listeners as they are.
     */
    override public fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (18 == variableId) {
            presenter = variable as AEInputCheckboxPresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Resetting to 0x2 drops any pending 0x1 without losing work, since bit 0x2 triggers both the
     * adapter calls and the listener setup.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override public fun onFieldChange(variableId: Int, variable: Any?, propertyId: Int): Boolean {
        return false
    }

    /**
     * Copies and clears the flags under the lock, so a presenter set during the pass marks a new
     * pass instead of being lost. Example: flags 0x1 give 0x1 and 0x3 = 0x1, so the label and
     * image are set, but 0x1 and 0x2 = 0, so the listeners stay unchanged.
     */
    override public fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val presenter: AEAbstractPresenter<*>? = presenter
        var presenterImage: EngineOptions? = null
        var presenterText: TextContent? = null
        if (((dirtyFlags and 0x3L) != 0L)) {
            // A null presenter or element leaves the text and image null, and the adapters are
            // still called with those nulls.
            val presenterElement = presenter?.element as CheckboxElement?
            presenterText = presenterElement?.label
            val presenterAction: ElementAction? = presenterElement?.action
            presenterImage = presenterAction?.options
        }
        if (((dirtyFlags and 0x3L) != 0L)) {
            BindingAdapters.setCheckbox(checkBox, presenterText)
            BindingAdapters.setImage(imageView, presenterImage, null, null, null)
        }
        if (((dirtyFlags and 0x2L) != 0L)) {
            checkBox.setOnCheckedChangeListener(checkedListener)
            imageView.setOnClickListener(clickListener)
        }
    }

    /**
     * Ignores the listener id. It needs the element to be a CheckboxElement and does nothing when
     * the presenter or its action is null.
     */
    override fun onClick(_id: Int) {
        val presenter: AEAbstractPresenter<*>? = presenter
        if (presenter != null) {
            val action = (presenter.element as CheckboxElement).action
            if (action != null) {
                presenter.actionHandler.handle(action)
            }
        }
    }

    /**
     * Runs the checked or unchecked action first, then stores "true" or "false" through setValue
     * even when no action is set.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        val presenter: AEInputCheckboxPresenter? = presenter
        if (presenter != null) {
            if (isChecked) {
                val action = (presenter.element as CheckboxElement).checkedAction
                if (action != null) {
                    presenter.actionHandler.handle(action)
                }
            } else {
                val action = (presenter.element as CheckboxElement).uncheckedAction
                if (action != null) {
                    presenter.actionHandler.handle(action)
                }
            }
            presenter.setValue(isChecked.toString())
        }
    }
}
