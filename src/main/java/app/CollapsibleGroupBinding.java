/*
 * Data-binding base class for a collapsible group layout. It holds the inflated header, content,
 * body, footer, divider, the expand and collapse icons, the two toggle views and the toolbar view,
 * plus a presenter binding variable. inflate creates an instance from a fixed layout resource.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupCollapsibleExposedPresenter;

public abstract class CollapsibleGroupBinding extends ViewDataBinding {
    /**
     * Binding variable; this class never assigns it.
     */
    protected AEGroupCollapsibleExposedPresenter presenter;
    public final GroupTextView header;
    public final FrameLayout content;
    public final LinearLayout body;
    public final FrameLayout footer;
    public final View divider;
    public final GroupIconView expandIcon;
    public final GroupIconView collapseIcon;
    public final GroupToggleView expandedCheckable;
    public final GroupToggleView collapsedCheckable;
    public final GroupTextView toolbar;

    protected CollapsibleGroupBinding(Object obj, View view, GroupTextView header, FrameLayout content, LinearLayout body, FrameLayout footer, View divider, GroupIconView expandIcon, GroupIconView collapseIcon, GroupToggleView expandedCheckable, GroupToggleView collapsedCheckable, GroupTextView toolbar) {
        // The 1 is the local field count handed to ViewDataBinding, meaning one observable field
        // is tracked for this binding.
        super(obj, view, 1);
        this.header = header;
        this.content = content;
        this.body = body;
        this.footer = footer;
        this.divider = divider;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.expandedCheckable = expandedCheckable;
        this.collapsedCheckable = collapsedCheckable;
        this.toolbar = toolbar;
    }

    public static CollapsibleGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Called before every inflation.
        BindingComponents.read();
        // attachToParent is false, so viewGroup only supplies layout parameters and the caller
        // must add the root view itself. A null binding component is passed.
        return (CollapsibleGroupBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558764, viewGroup, false, null);
    }
}
