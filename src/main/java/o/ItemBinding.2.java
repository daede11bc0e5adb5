/*
 * Abstract data binding for an item view: it keeps the views and objects passed to its
 * constructor, exposes two of them publicly, and leaves binding of a Refresher to subclasses,
 * which may keep it in the protected refresher field.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    private ItemTouchLimit touchSlop;

    private CheckableView checkable;

    public final DataTarget manufacturer;

    public final ResultSet resultSet;

    private CheckableView checkableSecond;

    protected Refresher refresher;

    protected ItemBinding(Object obj, View view, ItemTouchLimit slop, CheckableView checkable, DataTarget manufacturer, ResultSet set, CheckableView checkableSecond) {
        // Zero tells ViewDataBinding there are no locally observed fields.
        super(obj, view, 0);
        touchSlop = slop;
        this.checkable = checkable;
        this.manufacturer = manufacturer;
        resultSet = set;
        this.checkableSecond = checkableSecond;
    }

    public abstract void bind(Refresher adapter);
}
