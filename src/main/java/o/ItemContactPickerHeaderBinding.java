package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the contact picker's header row (item_contact_picker_header): the text view of its
 * value and the header item it shows. Its implementation is o.BindingImpl.
 */
public abstract class ItemContactPickerHeaderBinding extends ViewDataBinding {
    public final LabelView contentView;
    protected ItemModel.Data receiver;

    protected ItemContactPickerHeaderBinding(Object bindingComponent, View root, LabelView contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }

    public abstract void setReceiver(ItemModel.Data receiver);

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
