/*
 * Binds an AEImagePresenter to a single ImageHolderView that is the root of the layout, passing
 * the element's details to BindingAdapters.setImage. setVariable with id 18 stores the presenter
 * and sets bit 0x1. executeBindings copies and clears the flags under the lock, then runs the
 * image adapter whenever bit 0x1 or 0x2 is set.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEImagePresenter

public class ImageBindingImpl(_bindingComponent: BindingComponent?, _root: View) : ImageBinding(_bindingComponent, _root) {

    // Bit 0x1: presenter changed; bit 0x2: initial binding.
    private var dirtyFlags = -1L

    private val frameLayout: ImageHolderView

    init {
        // One view is mapped with no id table, so index 0 is the root frame.
        val os = ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null)
        this.frameLayout = os[0] as ImageHolderView
        frameLayout.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        // The start value 0x2 makes the first pass run the image binding.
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

    override public fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (18 == variableId) {
            presenter = variable as AEImagePresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            return true
        }
        return false
    }

    override public fun executeBindings() {
        var presenterEngineOptions: EngineOptions? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val presenter: AEAbstractPresenter<*>? = presenter
        val isPresenterDirty = (dirtyFlags and 0x3L) != 0L
        if (isPresenterDirty) {
            // The element must be an ImageResponse or null. With no presenter or no element,
            // setImage still runs, with null options.
            val presenterElement = presenter?.element as ImageResponse?
            if (presenterElement != null) {
                presenterEngineOptions = presenterElement.details
            }
        }
        if (isPresenterDirty) {
            BindingAdapters.setImage(frameLayout, presenterEngineOptions, null, null, null)
        }
    }

    /**
     * Resetting to 0x2 discards a pending 0x1, which loses nothing because either bit runs the
     * same binding.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override public fun onFieldChange(variableId: Int, variable: Any?, propertyId: Int): Boolean {
        return false
    }
}
