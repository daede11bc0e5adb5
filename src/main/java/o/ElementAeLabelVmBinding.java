package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The muci.ui mapper's binding of element_ae_label_vm: the label's binding (app.BadgeElementBindingImpl), its
 * text from the label view's model.
 */
public class ElementAeLabelVmBinding extends app.BadgeElementBindingImpl {
    public ElementAeLabelVmBinding(DataBindingComponent bindingComponent, View root) {
        super((BindingComponent) bindingComponent, root);
    }
}
