/*
 * Abstract data binding for a layout of row bindings, a banner, an info row and a status row;
 * subclasses implement bindItem for the SpacerModel held in item.
 */
package o;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerLayoutBinding extends ViewDataBinding {
    public final BannerRow arch;
    public final RowBinding checkableBottom;
    public final RowBinding checkableMiddle;
    public final RowBinding checkableTop;
    public final InfoRow manufacturer;
    protected SpacerModel item;
    private TextRow mBindingComponent;
    private Space mEndBinding;
    private Space mRoot;
    public final StatusRow showing;

    public abstract void bindItem(SpacerModel item);

    protected SpacerLayoutBinding(Object _bindingComponent, View _root, RowBinding checkableTop, BannerRow arch, InfoRow manufacturer, TextRow text, Space space1, Space space2, RowBinding checkableMiddle, RowBinding checkableBottom, StatusRow showing) {
        // With 0, ViewDataBinding tracks no observable local fields; the text row and both Space
        // views are kept only in private fields.
        super(_bindingComponent, _root, 0);
        this.checkableTop = checkableTop;
        this.arch = arch;
        this.manufacturer = manufacturer;
        this.mBindingComponent = text;
        this.mRoot = space1;
        this.mEndBinding = space2;
        this.checkableMiddle = checkableMiddle;
        this.checkableBottom = checkableBottom;
        this.showing = showing;
    }
}
