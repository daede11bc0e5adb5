/*
 * Abstract data-binding base for an order-detail layout. It exposes the header, content holder and
 * two checkable views as public final fields, and holds two protected binding variables that
 * subclasses set through the abstract setters.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public final OrderDetailHeaderBase orderDetailHeader;
    public final ContentHolder contentHolder;
    public final CheckableView checkableView;
    public final CheckableView checkableView2;
    protected OrderDetailData orderDetailData;
    protected OrderDetailsAdapter.OrderDetail.OrderDetailInfo orderDetailInfo;

    protected OrderDetailBinding(Object bindingComponent, View root, OrderDetailHeaderBase orderDetailHeader,
                                 ContentHolder contentHolder, CheckableView checkableView, CheckableView checkableView2) {
        // Passes 0 as the local field count to ViewDataBinding, so no observable fields are
        // tracked by this base.
        super(bindingComponent, root, 0);
        this.orderDetailHeader = orderDetailHeader;
        this.contentHolder = contentHolder;
        this.checkableView = checkableView;
        this.checkableView2 = checkableView2;
    }

    public abstract void setOrderDetailData(OrderDetailData data);

    public abstract void setOrderDetailInfo(OrderDetailsAdapter.OrderDetail.OrderDetailInfo orderDetailInfo);
}
