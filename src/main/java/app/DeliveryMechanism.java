package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.AESplitTransactionPresenter;
import o.AppTextView;

/**
 * Binding base of the split transaction's layout (element_ae_split_transaction): the add-split text
 * (also the presenter's removeButton), a divider, the remainder's category icon (textAmount), an icon,
 * the list of splits (recycler), the remainder's amount, the title and the remainder's category name
 * (share); the remainder (state) and the presenter the implementation binds. The presenter knows it as
 * o.SplitTransactionBinding.
 */
public abstract class DeliveryMechanism extends ViewDataBinding {
    public final AppTextView emptyView;
    public final View removeButton;
    public final View divider;
    public final View textAmount;
    public final ImageView icon;
    public final RecyclerView recycler;
    public final AppTextView remainderText;
    public final AppTextView titleView;
    public final AppTextView share;
    protected AESplitTransactionPresenter.SplitCategoryData androidXState;
    protected AESplitTransactionPresenter androidXPresenter;

    protected DeliveryMechanism(Object bindingComponent, View root, AppTextView emptyView, View divider,
            View textAmount, ImageView icon, RecyclerView recycler, AppTextView remainderText,
            AppTextView titleView, AppTextView share) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.removeButton = emptyView;
        this.divider = divider;
        this.textAmount = textAmount;
        this.icon = icon;
        this.recycler = recycler;
        this.remainderText = remainderText;
        this.titleView = titleView;
        this.share = share;
    }

    public static DeliveryMechanism inflate(LayoutInflater inflater, ViewGroup root) {
        return DataBindingUtil.inflate(inflater, R.layout.element_ae_split_transaction, root, false);
    }

    /** The split that keeps what is left of the total. */
    public abstract void setAndroidXState(AESplitTransactionPresenter.SplitCategoryData state);

    public void setRemainder(AESplitTransactionPresenter.SplitCategoryData remainder) {
        setAndroidXState(remainder);
    }

    /** The implementation marks its own flags; this schedules the pass that binds them. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
