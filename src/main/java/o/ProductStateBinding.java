/*
 * Abstract binding that holds four StateRowView rows and one LabelView, all set by the
 * constructor. It also has a protected Boolean and an AEProductStatePresenter that subclasses fill
 * in.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEProductStatePresenter;

public abstract class ProductStateBinding extends ViewDataBinding {
    protected Boolean available;
    public final StateRowView checkBox;
    public final LabelView mode;
    public final StateRowView checkBox1;
    public final StateRowView checkBox2;
    public final StateRowView checkBox3;
    protected AEProductStatePresenter presenter;

    /**
     * The Boolean is boxed, so implementations can receive null as well as true or false.
     */
    public abstract void setAvailable(Boolean bool);

    /**
     * The LabelView is the second argument but is stored in mode, and the 0 tells ViewDataBinding
     * there are no observable local fields.
     */
    protected ProductStateBinding(Object obj, View view, StateRowView stateRow, LabelView labelView, StateRowView stateRow1, StateRowView stateRow2, StateRowView stateRow3) {
        super(obj, view, 0);
        this.checkBox = stateRow;
        this.mode = labelView;
        this.checkBox1 = stateRow1;
        this.checkBox2 = stateRow2;
        this.checkBox3 = stateRow3;
    }
}
