package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AELabelHtmlPresenter;

/**
 * Binding of element_ae_label_html: the label that shows the element's HTML, and the presenter
 * variable it is bound from.
 */
public abstract class LabelHtmlBinding extends ViewDataBinding {
    @NonNull
    public final LabelTextView label;

    @Nullable
    protected AELabelHtmlPresenter presenter;

    protected LabelHtmlBinding(Object bindingComponent, View root, LabelTextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
