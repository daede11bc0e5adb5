/*
 * Abstract data binding base for a detail layout that exposes one toggle view and holds an
 * order-detail description. Each concrete subclass applies that description to the layout through
 * setDescription.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final ToggleView toggleView;
    protected OrderDetailsAdapter.OrderDetail.OrderDetailDescription description;

    protected BaseDetailBinding(Object obj, View view, ToggleView toggleView2) {
        super(obj, view, 0);
        this.toggleView = toggleView2;
    }

    public abstract void setDescription(OrderDetailsAdapter.OrderDetail.OrderDetailDescription orderDetailDescription);
}
