/*
 * Binds an AEPromoBannerExpandedPresenter to a promo banner layout. The presenter's element, taken
 * as a PromoBanner, supplies the icon, title and subtitle. A click on the root frame passes the
 * banner's action to the presenter's action handler. Setting the presenter marks bit 1 and the
 * initial bind is bit 2; RemoteActionCompatParcelizer clears the bits and applies only what they
 * cover.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerExpandedPresenter
import o.getValueInclusion

class PromoBannerExpandedBindingImpl private constructor(
    bindingComponent: getValueInclusion?,
    view: View,
    bindings: Array<Any?>
) : PromoBannerExpandedBinding(
    bindingComponent, view,
    bindings[4] as View,
    bindings[3] as ElementTextView,
    bindings[2] as ElementTextView
), ClickCallback.Listener {

    /**
     * Starts at -1, meaning every bit, and init sets it to 2 so the first pass installs the
     * listener and applies content.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val manOrGoBackAuthenticationLogo: ImageView
    private val mCallback4: View.OnClickListener

    /**
     * Reads 5 views; slots 4, 3 and 2 go to the superclass, and mViewsWithIds places the view with
     * id overlay in slot 4.
     */
    constructor(bindingComponent: getValueInclusion?, view: View) :
            this(bindingComponent, view, read(bindingComponent, view, 5, null, mViewsWithIds))

    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        manOrGoBackAuthenticationLogo = bindings[1] as ImageView
        manOrGoBackAuthenticationLogo.tag = null
        // mboundView1 and mboundView2 come from the superclass, which has assigned them by the
        // time this runs.
        mboundView1.tag = null
        mboundView2.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback4 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2L
        }
        `MediaBrowserCompat$MediaItem$1`()
    }

    override fun `MediaBrowserCompat$ItemReceiver`(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only id 18 is handled: it stores the presenter, sets bit 1 and notifies; other ids return
     * false.
     */
    override fun IconCompatParcelizer(variableId: Int, value: Any?): Boolean {
        var variable = true
        if (18 == variableId) {
            mPresenter = value as AEPromoBannerExpandedPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            write(18)
            super.`MediaBrowserCompat$MediaItem$1`()
        } else {
            variable = false
        }
        return variable
    }

    override fun RemoteActionCompatParcelizer() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val presenter = mPresenter
        var title: TextModel? = null
        var image: o.ElementExtra? = null
        var subtitle: TextModel? = null
        // Mask 3 covers a new presenter (1) and the initial bind (2).
        if ((dirtyFlags and 3L) != 0L) {
            // A null presenter or element leaves all three values null, but a non-null element of
            // another type throws ClassCastException.
            val model = presenter?.element as PromoBanner?
            if (model != null) {
                image = model.icon
                subtitle = model.subtitle
                title = model.title
            }
        }
        if ((dirtyFlags and 2L) != 0L) {
            // Installed only on the initial bind; the listener reads mPresenter at click time, so
            // a later presenter change needs no new listener.
            mboundView0.setOnClickListener(mCallback4)
        }
        if ((dirtyFlags and 3L) != 0L) {
            ElementBindingAdapters.setImage(manOrGoBackAuthenticationLogo, image, null, null, null)
            // With no presenter the views are still updated, with null content.
            ElementBindingAdapters.setText(mboundView1, title)
            ElementBindingAdapters.setText(mboundView2, subtitle)
        }
    }

    override fun onCallbackClick(sourceId: Int) {
        val presenter = mPresenter
        if (presenter != null) {
            // This cast is not nullable, so the element must be a non-null PromoBanner when
            // clicked; a null action does nothing.
            val action = (presenter.element as PromoBanner).action
            if (action != null) {
                presenter.actionHandler.handle(action)
            }
        }
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    override fun IconCompatParcelizer(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val mViewsWithIds = SparseIntArray()

        init {
            mViewsWithIds.put(R.id.overlay, 4)
        }
    }
}
