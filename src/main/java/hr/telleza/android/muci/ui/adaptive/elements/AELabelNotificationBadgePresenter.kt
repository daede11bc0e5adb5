/*
 * Shows a notification badge. Its visibility follows enabled events from a TextHelper built on the
 * context's bus and the badge URL, and its tint comes from the optional altBadge colour.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.BadgeBinding
import shared.BusProvider
import shared.EnabledEvent
import shared.EnabledObserver
import shared.NotificationElement
import o.PresenterContext
import shared.TextHelper

class AELabelNotificationBadgePresenter(context: PresenterContext, element: NotificationElement, parentView: ViewGroup) :
    AEAbstractPresenter<NotificationElement>(context, element, parentView) {

    var badgeBinding =
        BadgeBinding.inflate(LayoutInflater.from(context.context), parentView)

    /**
     * Null when the context has no bus, and then no observer is attached.
     */
    private val stateData: TextHelper? = BusProvider.busOf(context)?.let {
        TextHelper(it, element.badge.url)
    }

    override val binding: ViewDataBinding
        get() = badgeBinding

    override fun onBind() {
        super.onBind()
        // Without an Android context, neither the observer nor the tint is applied.
        elementContext.context ?: return
        stateData?.observe(elementContext.owner, EnabledObserver<EnabledEvent> {
            badgeBinding.badge.visibility = if (it.enabled) View.VISIBLE else View.GONE
        })
        // Color.parseColor throws on a malformed colour string, such as one missing the leading
        // '#'.
        data.altBadge?.let { badgeBinding.badge.setColorFilter(Color.parseColor(it.colorHex)) }
    }
}
