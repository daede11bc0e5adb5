/*
 * Abstract binding that holds header, body and footer views, three LabelViews and two Spaces, plus
 * a protected AEPromoBannerCompactPresenter for subclasses. The static inflate creates an instance
 * through the data binding library's inflateInternal.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerCompactPresenter;

public abstract class SessionDeviceBinding extends ViewDataBinding {
    public final LabelView mode;
    public final LabelView mode1;
    public final LabelView mode2;
    protected AEPromoBannerCompactPresenter presenter;
    public final Space space;
    private Space space1;
    public final BannerFooterView simulator;
    public final BannerBodyView slop;
    public final BannerHeaderView x;

    /**
     * Arguments do not follow field order: headerView goes to x, bodyView to slop and footerView
     * to simulator. Reordering the parameters would swap views without any compile error.
     */
    protected SessionDeviceBinding(Object obj, View view, LabelView labelView, BannerHeaderView headerView, LabelView labelView1, LabelView labelView2, BannerBodyView bodyView, Space space, Space space1, BannerFooterView footerView) {
        super(obj, view, 0);
        this.mode = labelView;
        this.x = headerView;
        this.mode1 = labelView1;
        this.mode2 = labelView2;
        this.slop = bodyView;
        this.space = space;
        this.space1 = space1;
        this.simulator = footerView;
    }

    public static SessionDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // result is not used; the binding is inflated without a component
        BindingDefaults.read();
        // With attachToParent set to false, viewGroup only supplies layout parameters, so the
        // caller must add the returned root itself. The cast fails if the layout's binding is not
        // a SessionDeviceBinding.
        return (SessionDeviceBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558517, viewGroup, false, (Object) null);
    }
}
