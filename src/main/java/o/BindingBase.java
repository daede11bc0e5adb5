package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter;

/**
 * Binding of an m-token order's header row (layout item_order_header): variable orderDetailHeader.
 */
public abstract class BindingBase extends ViewDataBinding {
    protected OrderDetailsAdapter.OrderDetail.OrderDetailHeader orderDetailHeader;

    protected BindingBase(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setOrderDetailHeader(OrderDetailsAdapter.OrderDetail.OrderDetailHeader orderDetailHeader);

    /** The implementation marks what changed itself; this schedules the pass that binds it. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
