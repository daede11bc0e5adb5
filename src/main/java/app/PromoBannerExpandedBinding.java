package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerExpandedPresenter;

/**
 * Binding base of the expanded promo banner's layout (element_ae_promo_banner_expanded): its overlay view
 * (content, which takes the overlay card), its two texts and the presenter. Its implementation overrides
 * the binding's members under the names of the data-binding copy it was written against; this base maps
 * them onto ViewDataBinding's. Its presenter knows it as common.ExpandedBinding.
 */
public abstract class PromoBannerExpandedBinding extends ViewDataBinding {
    public final View content;
    public final ElementTextView mboundView2;
    public final ElementTextView mboundView1;
    protected AEPromoBannerExpandedPresenter mPresenter;

    protected PromoBannerExpandedBinding(Object bindingComponent, View root, View content,
            ElementTextView mboundView2, ElementTextView mboundView1) {
        super(bindingComponent, root, 0);
        this.content = content;
        this.mboundView2 = mboundView2;
        this.mboundView1 = mboundView1;
    }

    /** The layout's views as mapBindings finds them. */
    protected static Object[] read(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** hasPendingBindings */
    public abstract boolean MediaBrowserCompat$ItemReceiver();

    /** setVariable */
    public abstract boolean IconCompatParcelizer(int variableId, Object value);

    /** onFieldChange */
    public abstract boolean IconCompatParcelizer(int localFieldId, Object object, int fieldId);

    /** executeBindings */
    public abstract void RemoteActionCompatParcelizer();

    /** requestRebind */
    public void MediaBrowserCompat$MediaItem$1() {
        requestRebind();
    }

    /** notifyPropertyChanged */
    protected void write(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        return MediaBrowserCompat$ItemReceiver();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return IconCompatParcelizer(variableId, value);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return IconCompatParcelizer(localFieldId, object, fieldId);
    }

    @Override
    protected void executeBindings() {
        RemoteActionCompatParcelizer();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
