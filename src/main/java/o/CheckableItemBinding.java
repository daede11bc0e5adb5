/*
 * Abstract data-binding holder for a list item layout, keeping two image views and three label
 * views handed in by the generated subclass, plus the ItemViewModel that setItem passes to the
 * subclass to bind.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LabelView firstCheckable;

    public final LabelView secondCheckable;

    public final ImageView secondImageView;

    public final LabelView thirdCheckable;

    protected ItemViewModel mItem;

    protected CheckableItemBinding(Object obj, View view, ImageView imageView, LabelView checkable, LabelView secondCheckable, ImageView secondImageView, LabelView checkable3) {
        // The 0 tells ViewDataBinding there are no observed local fields to track.
        super(obj, view, 0);
        this.imageView = imageView;
        this.firstCheckable = checkable;
        this.secondCheckable = secondCheckable;
        this.secondImageView = secondImageView;
        this.thirdCheckable = checkable3;
    }

    public abstract void setItem(ItemViewModel item);
}
