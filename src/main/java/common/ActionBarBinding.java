package common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the action bar element layout: the constraint layout its items are placed in.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    protected ActionBarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
