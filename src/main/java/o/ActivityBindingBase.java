/*
 * Base for a generated activity-layout binding: the subclass constructor passes in the inflated
 * child views and nested bindings, and this class keeps them in final fields. The three
 * ViewHolderBinding arguments become header, content and footer in that order. The three
 * BindingHolder arguments become bindingHolder, bindingHolder1 and bindingHolder2.
 */
package o;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter;

public abstract class ActivityBindingBase extends ViewDataBinding {

    public final BindingHolder bindingHolder;

    public final ViewHolderBinding contentBinding;

    public final ViewHolderBinding footerBinding;

    public final BindingHolder bindingHolder1;

    public final ViewHolderBinding headerBinding;

    public final BindingHolder bindingHolder2;

    public final BoundRootView boundRoot;

    public final View root;
    private Space spacer;
    private TouchSlopHolder touchSlopHolder;

    protected AEPromoBannerWithButtonPresenter presenter;

    protected ActivityBindingBase(Object dataBindingComponent, View root, View rootView, BoundRootView boundRoot, TouchSlopHolder touchSlopHolder,
                                  ViewHolderBinding viewHolderBinding, ViewHolderBinding viewHolderBinding2, ViewHolderBinding viewHolderBinding3, Space spacer, BindingHolder bindingHolder, BindingHolder bindingHolder2, BindingHolder bindingHolder3) {
        // The third argument is the number of observable local fields, zero here, so no field
        // listeners are set up. The view given to super is root, while the root field takes
        // rootView.
        super(dataBindingComponent, root, 0);
        this.root = rootView;
        this.boundRoot = boundRoot;
        this.touchSlopHolder = touchSlopHolder;
        this.headerBinding = viewHolderBinding;
        this.contentBinding = viewHolderBinding2;
        this.footerBinding = viewHolderBinding3;
        this.spacer = spacer;
        this.bindingHolder = bindingHolder;
        this.bindingHolder1 = bindingHolder2;
        this.bindingHolder2 = bindingHolder3;
    }
}
