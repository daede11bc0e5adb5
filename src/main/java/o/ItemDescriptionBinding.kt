package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter

/** Binding of an order description block (layout item_description). */
abstract class ItemDescriptionBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    abstract var description: OrderDetailsAdapter.OrderDetail.OrderDetailDescription?
}
