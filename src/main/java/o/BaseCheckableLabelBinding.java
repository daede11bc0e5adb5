package o;

import android.view.View;

/**
 * Holds the views of a check mark with its label (CheckableLabelBinding); the layout binds no
 * variable.
 */
public abstract class BaseCheckableLabelBinding extends RenamedViewDataBinding {
    public final CheckView check;
    public final AppTextView label;

    protected BaseCheckableLabelBinding(Object bindingComponent, View root, CheckView check,
            AppTextView label) {
        super(bindingComponent, root, 0);
        this.check = check;
        this.label = label;
    }
}
