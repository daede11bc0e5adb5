/*
 * Base binding holding a badge container, a badge view and the presenter that a subclass binds;
 * inflate builds one from its layout.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AELabelNotificationBadgePresenter

abstract class BadgeBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    @JvmField val container: BadgeContainerLayout,
    @JvmField val badge: NotificationBadgeView
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    protected var presenter: AELabelNotificationBadgePresenter? = null

    /**
     * Only schedules a rebind; no dirty bits are set here.
     */
    override fun invalidateAll() {
        requestRebind()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BadgeBinding {
            // Its result is unused; the view is inflated without attaching it to parent.
            BindingDefaults.getDefaultComponent()
            return ViewDataBinding.inflateInternal<BadgeBinding>(inflater, 2131558509, parent, false, null)
        }
    }
}
