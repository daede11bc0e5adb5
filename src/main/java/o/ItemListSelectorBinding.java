/*
 * Abstract view binding exposing two image views and a checkable label for an item-list selector,
 * plus the presenter a subclass binds; the 0 passed to the superclass declares no observed local
 * fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEInputItemListSelectorPresenter;

public abstract class ItemListSelectorBinding extends ViewDataBinding {
    protected AEInputItemListSelectorPresenter presenter;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LabelTextView checkable;

    protected ItemListSelectorBinding(Object obj, View view, ImageView firstImage, ImageView secondImage, LabelTextView checkable) {
        super(obj, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.checkable = checkable;
    }
}
