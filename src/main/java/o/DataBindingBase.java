package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base of the currency search list (dialog_currency_picker): its header with the close button and
 * texts, the search box, the list, the footer with the confirm button, and the list's model. Its
 * implementation is o.SearchListBindingImpl.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final View headerSeparator;
    public final LinearLayout footer;
    public final LinearLayout header;
    public final RecyclerView recycler;
    public final SearchView searchView;
    public final ActionButton confirmButton;
    public final LabelTextView headerTextView;
    public final ImageView closeButton;
    protected SearchListModel mModel;

    protected DataBindingBase(Object bindingComponent, View root, View headerSeparator, LinearLayout footer,
            LinearLayout header, RecyclerView recycler, SearchView searchView, ActionButton confirmButton,
            LabelTextView headerTextView, ImageView closeButton) {
        super(bindingComponent, root, 1);
        this.headerSeparator = headerSeparator;
        this.footer = footer;
        this.header = header;
        this.recycler = recycler;
        this.searchView = searchView;
        this.confirmButton = confirmButton;
        this.headerTextView = headerTextView;
        this.closeButton = closeButton;
    }

    public abstract void setModel(SearchListModel model);

    /** Observes the search item (local field 0): its changes mark the binding dirty. */
    protected boolean updateSearchItem(SearchItem item) {
        return updateRegistration(0, item);
    }

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
