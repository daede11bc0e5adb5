package app

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter

/**
 * Binding of an m-token order's detail row (layout item_order_detail_info): the row itself
 * ([actionButton]), its label and value, and the mark ([labelView]) of a row that holds nested
 * details. Variables: the row's [info] and the [handler] its click goes to.
 */
abstract class OrderDetailInfoBinding(
    bindingComponent: Any?,
    root: View,
    labelView: CustomLayout?,
    actionButton: CustomButton?,
    valueView: CustomTextView?,
    descriptionView: CustomTextView?
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val labelView: CustomLayout = labelView!!
    @JvmField val actionButton: CustomButton = actionButton!!
    @JvmField val valueView: CustomTextView = valueView!!
    @JvmField val descriptionView: CustomTextView = descriptionView!!

    @JvmField protected var info: OrderDetailsAdapter.OrderDetail.OrderDetailInfo? = null
    @JvmField protected var handler: OrderDetailInfoHandler? = null

    abstract fun setInfo(info: OrderDetailsAdapter.OrderDetail.OrderDetailInfo?)

    abstract fun setHandler(handler: OrderDetailInfoHandler?)

    /** The implementation marks what changed itself; this schedules the pass that binds it. */
    override fun invalidateAll() = requestRebind()
}
