package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter

/** Binding of an order detail header (layout item_header). */
abstract class ItemHeaderBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    abstract var header: OrderDetailsAdapter.OrderDetail.OrderDetailHeader?
}
