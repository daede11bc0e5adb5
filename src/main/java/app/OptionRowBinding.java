/*
 * Base binding for an option row that holds the row's views; the checkable label, container and
 * icon are public, while title, footer and spacer are private.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import o.LabelView;
import o.RowLayout;
import o.TitleView;

public abstract class OptionRowBinding extends ViewDataBinding {
    public final LabelView checkable;
    public final LinearLayout container;
    private Space footer;
    public final RowLayout icon;
    private TitleView title;
    private LabelView spacer;
    protected OptionRowBinding(Object obj, View view, LabelView labelView, LinearLayout linearLayout, TitleView titleView, RowLayout rowLayout, Space space, LabelView labelView2) {
        // The 0 is the count of local observable fields, so this binding tracks no observable
        // fields of its own.
        super(obj, view, 0);
        this.checkable = labelView;
        this.container = linearLayout;
        this.title = titleView;
        this.icon = rowLayout;
        this.footer = space;
        this.spacer = labelView2;
    }
}
