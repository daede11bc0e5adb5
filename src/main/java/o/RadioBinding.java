package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEInputRadiosPresenter;

/**
 * Binding base of the radios input's layout (element_ae_input_radios): its column, the radio group
 * the presenter fills and the text under it, and the presenter set through setVariable with id 18.
 */
public abstract class RadioBinding extends ViewDataBinding {
    protected AEInputRadiosPresenter presenter;
    public final LinearLayout container;
    public final RadioGroup radioGroup;
    public final CheckableButton caption;

    protected RadioBinding(Object bindingComponent, View root, LinearLayout container, RadioGroup radioGroup, CheckableButton caption) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.radioGroup = radioGroup;
        this.caption = caption;
    }

    /** The implementation marks what changed itself; this schedules the pass that binds it. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
