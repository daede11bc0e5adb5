/*
 * A data binding for the tab-title layout that exposes its single title view; the binding subclass
 * fills that field, and inflate builds a fresh instance through DataBindingUtil.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of a tab title (view_adaptive_group_tabs_label_text): the title view itself.
 */
public abstract class TabTitleBinding extends ViewDataBinding {
    @NonNull
    public final TabTitleView title;

    protected TabTitleBinding(Object bindingComponent, View root, int localFieldCount, TabTitleView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    @NonNull
    public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false leaves the root unattached, so the caller decides where
        // to add it.
        return DataBindingUtil.inflate(inflater, R.layout.view_adaptive_group_tabs_label_text, null, false);
    }
}
