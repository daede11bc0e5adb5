package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the rounded group layout (view_adaptive_group_rounded): the rounded card and the
 * container its children go into.
 */
public abstract class GroupRoundedBinding extends ViewDataBinding {
    @NonNull
    public final RoundedGroupView groupView;

    @NonNull
    public final LinearLayout container;

    protected GroupRoundedBinding(Object bindingComponent, View root, RoundedGroupView groupView, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.groupView = groupView;
        this.container = container;
    }

    // The generated subclass keeps no dirty state of its own to reset: a full rebind is requested.
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
