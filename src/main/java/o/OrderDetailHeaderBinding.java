/*
 * Binds an order-detail header object to a layout made of a LinearLayout holding one
 * CheckableView, and writes the header's title into that view. The setter marks a dirty bit under
 * the object's lock and requests a rebind. executeBindings later takes and clears the bits
 * atomically, and applies the text only when a relevant bit is set.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter;

public final class OrderDetailHeaderBinding extends BindingBase {
    private final CheckableView checkableView;

    /**
     * Bit 1 marks the header variable as changed and bit 2 marks the initial bind; the constructor
     * sets 2 so the first execution writes the view.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout linearLayout;

    public OrderDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views from the root, whose entries 0 and 1 are cast below to the
        // LinearLayout and the CheckableView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private OrderDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        checkableView = (CheckableView) bindings[1];
        checkableView.setTag(null);
        // Registers this binding on the root view under the dataBinding id.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        var handled = true;
        // Only variable id 12 is handled; any other id is left unhandled and reported by returning
        // false.
        if (12 == variableId) {
            setOrderDetailHeader((OrderDetailsAdapter.OrderDetail.OrderDetailHeader) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setOrderDetailHeader(OrderDetailsAdapter.OrderDetail.OrderDetailHeader orderDetailHeader) {
        this.orderDetailHeader = orderDetailHeader;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        var orderDetailHeader = this.orderDetailHeader;
        String orderDetailHeaderTitle = null;

        // Mask 3 covers both the header bit and the initial-bind bit. After construction the flags
        // are 2, and 2 & 3 = 2, so the title is written, or null when no header has been set.
        var dirtyFlagsMasked = dirtyFlags & 3L;
        if (dirtyFlagsMasked != 0L && orderDetailHeader != null) {
            orderDetailHeaderTitle = orderDetailHeader.getTitle();
        }
        if (dirtyFlagsMasked != 0L) {
            BindingAdapters.setText(this.checkableView, orderDetailHeaderTitle);
        }
    }
}
