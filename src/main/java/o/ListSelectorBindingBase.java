package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the list selector dialog (dialog_action_list_selector): its header with the back
 * icon and title, the search box, the list and the footer with the select button; the listener that
 * holds the dialog's action, its selection and its handler. Its implementation is
 * o.DialogActionListSelectorBinding.
 */
public abstract class ListSelectorBindingBase extends ViewDataBinding {
    public final BottomPaddedLayout footer;
    public final LinearLayout header;
    public final common.ItemListView list;
    public final SearchView searchView;
    public final ActionButton mHeader;
    public final AppTextView title;
    public final ImageView mFooter;
    protected ActionListSelectorListener mListener;

    protected ListSelectorBindingBase(Object bindingComponent, View root, BottomPaddedLayout footer,
            LinearLayout header, common.ItemListView list, SearchView searchView, ActionButton mHeader,
            AppTextView title, ImageView mFooter) {
        super(bindingComponent, root, 0);
        this.footer = footer;
        this.header = header;
        this.list = list;
        this.searchView = searchView;
        this.mHeader = mHeader;
        this.title = title;
        this.mFooter = mFooter;
    }

    public abstract void setListener(ActionListSelectorListener listener);

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
