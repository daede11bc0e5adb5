package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter

/** Binding of an order detail row (layout item_info). */
abstract class ItemInfoBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    abstract var info: OrderDetailsAdapter.OrderDetail.OrderDetailInfo?
    abstract var listener: OrderDetailListener?
}
