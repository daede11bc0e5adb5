/*
 * Binds a product-state presenter and an enabled flag onto a clickable card with an image,
 * subtitle, icon text, footer and label. Setting enabledState sets dirty bit 1, setting the
 * presenter sets bit 2, and the constructor seeds bit 4 for the first full pass. executeBindings
 * reads and clears those bits, gets the ProductStateModel from the presenter, picks the enabled or
 * disabled label from the flag, and rewrites only the views whose inputs changed. Clicks pass
 * through OnClickCallback to onClick, which hands the model's action to the presenter's action
 * handler.
 */
package app

import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEProductStatePresenter
import o.BindingAdapters

class ProductStateBindingImpl : ProductStateBinding, OnClickCallback.Listener {
    private val button: ClickableRootView
    private val clickListener: View.OnClickListener
    /**
     * Bit 1 is the enabled flag, bit 2 the presenter and bit 4 the initial bind. Bits 8, 16, 32
     * and 64 are used only as local markers inside executeBindings.
     */
    private var dirtyFlags: Long = -1

    override fun setEnabledState(enabledState: Boolean?) {
        this.enabledState = enabledState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(15)
        super.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    constructor(bindingComponent: BindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null))

    private constructor(
        bindingComponent: BindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, view, bindings[5] as BindingTextView, bindings[1] as BindingImageView, bindings[4] as BindingTextView, bindings[3] as BindingTextView, bindings[2] as BindingTextView) {
        this.label.setTag(null)
        this.title.setTag(null)
        this.button = bindings[0] as ClickableRootView
        this.button.setTag(null)
        this.subtitle.setTag(null)
        this.icon.setTag(null)
        this.footer.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.clickListener = OnClickCallback(this, 1)
        synchronized(this) { this.dirtyFlags =
            4
        }
        executePendingBindings()
    }

    /**
     * Id 15 goes to setEnabledState and id 18 stores the presenter; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (15 != variableId) {
            if (18 != variableId) {
                return false
            } else {
                presenter = value as AEProductStatePresenter?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                notifyPropertyChanged(18)
                super.executePendingBindings()
                return true
            }
        } else {
            setEnabledState(value as Boolean?)
            return true
        }
    }

    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val bool = enabledState
        val statePresenter = presenter
        // Mask 7 means any input changed. hasEnabledState only sets local bit 16 or 8 and has no
        // effect on the views bound below.
        val hasEnabledState = if ((j and 7L) != 0L) bool != null else false
        if ((j and 7L) != 0L) {
            j = if (hasEnabledState) j or 16L else j or 8L
        }
        var stateModel: ProductStateModel? = null
        var image: ImageSource? = null
        var footerText: AttributeString? = null
        var iconText: AttributeString? = null
        var subtitleText: AttributeString? = null
        var iconVisible = false
        // Mask 6 covers the presenter bit and the initial bit. A null presenter or model leaves
        // the image and all texts null, so those views are cleared and the icon is hidden.
        if ((j and 6L) != 0L) {
            stateModel = statePresenter?.model as ProductStateModel?
            if (stateModel != null) {
                image = stateModel.image
                footerText = stateModel.footerText
                iconText = stateModel.iconText
                subtitleText = stateModel.subtitleText
            }
            iconVisible = iconText != null
        }
        var enabled = false
        if ((j and 7L) != 0L) {
            // A null flag counts as disabled; for example, enabledState null selects the disabled
            // label.
            enabled = bool == true
            j = if (enabled) j or 64L else j or 32L
        }
        var enabledLabel: AttributeString? = null
        var disabledLabel: AttributeString? = null
        // Bits 64 and 32 were just set from enabled, so exactly one of the two labels is read. The
        // model is fetched again because the earlier read happens only under mask 6, not on a
        // flag-only change.
        if ((j and 96L) != 0L) {
            if (statePresenter != null) {
                stateModel = statePresenter.model as ProductStateModel?
            }
            enabledLabel = if ((j and 64L) != 0L && stateModel != null) stateModel.enabledLabel else null
            disabledLabel = if ((j and 32L) != 0L && stateModel != null) stateModel.disabledLabel else null
        }
        val labelText = if ((j and 7L) != 0L) {
            if (enabled) enabledLabel else disabledLabel
        } else {
            null
        }
        // The label depends on both inputs, so it is rebound whenever any bit in mask 7 is set; a
        // change to the flag alone still refreshes it.
        if ((j and 7L) != 0L) {
            BindingAdapters.bindText(this.label, labelText)
        }
        if ((j and 6L) != 0L) {
            BindingAdapters.bindImage(this.title, image, null, null, null)
            BindingAdapters.bindText(this.subtitle, subtitleText)
            BindingAdapters.bindText(this.icon, iconText)
            // The icon is GONE when there is no icon text and VISIBLE otherwise.
            this.icon.setVisibility(if (iconVisible) 0 else 8)
            BindingAdapters.bindText(this.footer, footerText)
        }
        // Only the initial bind attaches the click listener.
        if ((j and 4L) != 0L) {
            this.button.setOnClickListener(this.clickListener)
        }
    }

    override fun onClick(flag: Int) {
        val statePresenter = presenter
        if (statePresenter != null) {
            val handler = statePresenter.actionHandler
            // The presenter's model must be a ProductStateModel or the cast throws. With no
            // presenter, the click does nothing.
            val action = (statePresenter.model as ProductStateModel).action
            handler.handle(action)
        }
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }
}
