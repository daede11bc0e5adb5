/*
 * Abstract data binding for an item row layout. It holds public references to the icon, row
 * bindings, text, container, arrow and info row, and private ones to the remaining header, views
 * and row bindings. Subclasses implement bindCounter and bindItem for the CounterModel and
 * ItemModel held in the protected counter and item fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final ArrowView arrow;
    protected CounterModel counter;
    public final RowBinding checkableEnd;
    public final RowBinding checkableExtra;
    public final RowBinding checkableMiddle;
    public final RowBinding checkableStart;
    public final LinearLayout container;
    public final ImageView icon;
    protected ItemModel item;
    public final InfoRow manufacturer;
    private RowBinding mBindingComponent;
    private RowBinding mEndBinding;
    private View mContainingBinding;
    private View mRoot;
    private HeaderRow mRootElement;
    public final TextRow text;

    public abstract void bindCounter(CounterModel counter);

    public abstract void bindItem(ItemModel item);

    protected ItemLayoutBinding(Object _bindingComponent, View _root, ImageView icon, RowBinding checkableStart, RowBinding checkableMiddle, RowBinding checkableEnd, TextRow text, LinearLayout container, ArrowView arrow, HeaderRow rootElement, View root, View containingBinding, InfoRow manufacturer, RowBinding checkableExtra, RowBinding bindingComponent, RowBinding binding) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.checkableStart = checkableStart;
        this.checkableMiddle = checkableMiddle;
        this.checkableEnd = checkableEnd;
        this.text = text;
        this.container = container;
        this.arrow = arrow;
        // Parameters without a public field go to private m-prefixed fields; bindingComponent and
        // binding end up in mBindingComponent and mEndBinding.
        this.mRootElement = rootElement;
        this.mRoot = root;
        this.mContainingBinding = containingBinding;
        this.manufacturer = manufacturer;
        this.checkableExtra = checkableExtra;
        this.mBindingComponent = bindingComponent;
        this.mEndBinding = binding;
    }
}
