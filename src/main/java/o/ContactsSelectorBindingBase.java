package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the contacts selector dialog (dialog_action_contacts_selector): its toolbar, title,
 * subtitle, the target line, the search box, the contacts list and its empty placeholder; the listener
 * that hands it the dialog action and the delegate a tap on the subtitle goes through. Its
 * implementation is o.DialogActionContactsSelectorBinding.
 */
public abstract class ContactsSelectorBindingBase extends ViewDataBinding {
    public final LabelView mList;
    public final FrameLayout emptyPlaceHolder;
    public final common.ItemListView list;
    public final SearchView searchView;
    public final AppTextView mSearchView;
    public final AppTextView mTitle;
    public final AppToolbar toolbar;
    protected ActionContactsListener mListener;
    protected ActionDelegate mDelegate;

    protected ContactsSelectorBindingBase(Object bindingComponent, View root, LabelView mList,
            FrameLayout emptyPlaceHolder, common.ItemListView list, SearchView searchView, AppTextView mSearchView,
            AppTextView mTitle, AppToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.mList = mList;
        this.emptyPlaceHolder = emptyPlaceHolder;
        this.list = list;
        this.searchView = searchView;
        this.mSearchView = mSearchView;
        this.mTitle = mTitle;
        this.toolbar = toolbar;
    }

    public abstract void setListener(ActionContactsListener listener);

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
