/*
 * Abstract binding that exposes one LinearLayout from the root view and a protected
 * AEPromoBannerPresenter for subclasses. It passes 0 observable local fields to ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerPresenter;

public abstract class SignalBinding extends ViewDataBinding {
    public final LinearLayout layout;
    protected AEPromoBannerPresenter presenter;

    protected SignalBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.layout = linearLayout;
    }
}
