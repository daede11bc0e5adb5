package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the pull-up layout (fragment_adaptive_screen_modal_pull_up): its arrow, header, scrolling
 * content, the checkable text and the image of the item it shows, and that item's model. Its
 * implementation is o.SessionItemBinding.
 */
public abstract class SessionBinding extends ViewDataBinding {
    public final ArrowView arrow;
    public final FrameLayout header;
    public final LinearLayout scrollContainer;
    public final ScrollView scrollView;
    public final CheckableView mboundView1;
    public final ImageView pinnedHeader;
    protected ItemViewModel mModel;

    protected SessionBinding(Object bindingComponent, View root, ArrowView arrow, FrameLayout header,
            LinearLayout scrollContainer, ScrollView scrollView, CheckableView mboundView1, ImageView pinnedHeader) {
        super(bindingComponent, root, 0);
        this.arrow = arrow;
        this.header = header;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.mboundView1 = mboundView1;
        this.pinnedHeader = pinnedHeader;
    }

    public abstract void setModel(ItemViewModel model);

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
