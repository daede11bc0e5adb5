/*
 * Binds a promo banner presenter to its views. setVariable stores the presenter and sets bit 1,
 * and the init block sets bit 2. Each rebind runs executeBindings, which takes and clears the
 * flags under the lock, reads the element's texts, images and button title, and applies them
 * through the binding adapters. Clicks on the button and icon reach onCallbackClick through
 * ClickCallback, which calls back into the presenter.
 */
package app

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter

/**
 * Receives the views found by mapBindings as an array indexed by slot. Slots 1 to 7 go to the
 * superclass in its own parameter order, and slot 0 is kept here as mRootLayout.
 */
open class PromoBannerWithButtonBindingImpl private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PromoBannerWithButtonBinding(
    bindingComponent,
    root,
    bindings[6] as LayoutHelperView?,
    bindings[7] as BindingView?,
    bindings[1] as ImageBinding?,
    bindings[5] as ImageBinding?,
    bindings[3] as CheckableBinding?,
    bindings[2] as CheckableBinding?,
    bindings[4] as CheckableBinding?
), ClickCallback.BindingInterface {

    // bit 1: presenter changed, bit 2: full rebind requested
    private var mDirtyFlags: Long = -1L
    private val mRootLayout: ButtonBinding
    private val mCallback2: View.OnClickListener
    private val mCallback1: View.OnClickListener

    /**
     * mapBindings fills 8 slots, using sViewsWithIds to put the view with id R.id.card at slot 7.
     */
    constructor(bindingComponent: BindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    /**
     * Each captured view loses the tag mapBindings used to find it, and the root is tagged with
     * this binding under R.id.dataBinding. Setting the flags to 2 makes the first pass attach the
     * listeners. Because 3 and 2 is nonzero, that pass also binds content, with nulls if no
     * presenter is set yet.
     */
    init {
        mButton.setTag(null)
        mIcon.setTag(null)
        mImage.setTag(null)
        mRootLayout = bindings[0] as ButtonBinding
        mRootLayout.setTag(null)
        mSubtitle.setTag(null)
        mTitle.setTag(null)
        mDescription.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Stays true from construction until executeBindings zeroes the flags, and becomes true again
     * after each setVariable.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only variable id 18 is handled, and any other id returns false with nothing changed. OR-ing
     * in bit 1 keeps a pending bit 2.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val z: Boolean
        if (18 == variableId) {
            mPresenter = value as AEPromoBannerWithButtonPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            z = true
        } else {
            z = false
        }
        return z
    }

    /**
     * Flags are copied and zeroed in one locked step, so a concurrent setVariable is picked up by
     * the next pass. Example: construction plus setVariable gives 3, so listeners and content are
     * both bound, while a later setVariable alone gives 1 and rebinds only content.
     */
    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val presenter = mPresenter
        val presenterDirty = 3L and dirtyFlags
        val buttonTitle: String?
        val title: TextContent?
        val image: ImageSource?
        val description: TextContent?
        val subtitle: TextContent?
        val icon: ImageSource?
        if (presenterDirty != 0L) {
            val element: PromoBannerWithButtonElement? = if (presenter != null) {
                presenter.element as PromoBannerWithButtonElement?
            } else {
                null
            }
            val button: ElementAction?
            if (element != null) {
                title = element.title
                image = element.image
                description = element.description
                subtitle = element.subtitle
                icon = element.icon
                button = element.button
            } else {
                button = null
                title = null
                image = null
                description = null
                subtitle = null
                icon = null
            }
            buttonTitle = button?.title
        } else {
            buttonTitle = null
            title = null
            image = null
            description = null
            subtitle = null
            icon = null
        }
        // The listener objects never change, so they are attached only on the bit-2 pass.
        if ((dirtyFlags and 2L) != 0L) {
            mButton.setOnClickListener(mCallback2)
            mIcon.setOnClickListener(mCallback1)
        }
        if (presenterDirty != 0L) {
            TextBindingAdapters.setText(mButton, buttonTitle)
            ElementBindingAdapters.bindImage(mIcon, icon, null, null, null)
            ElementBindingAdapters.bindImage(mImage, image, null, null, null)
            ElementBindingAdapters.bindText(mSubtitle, subtitle)
            ElementBindingAdapters.bindText(mTitle, title)
            ElementBindingAdapters.bindText(mDescription, description)
        }
    }

    // source 1: icon click, source 2: button click
    override fun onCallbackClick(sourceId: Int) {
        // Ids other than 1 and 2, a null presenter, or a null iconAction make the click do
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val presenter = mPresenter
                if (presenter != null) {
                    presenter.onButtonClick()
                    return
                }
            }
        } else {
            val presenter = mPresenter
            if (presenter != null) {
                val action = (presenter.element as PromoBannerWithButtonElement).iconAction
                if (action != null) {
                    presenter.actionHandler.handleAction(action)
                }
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.card, 7)
        }
    }
}
