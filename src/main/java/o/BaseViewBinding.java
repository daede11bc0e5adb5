/*
 * Base for data-binding classes whose layout embeds another binding, kept in translateX and set
 * once at construction.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public final IncludedBinding translateX;

    protected BaseViewBinding(Object bindingComponent, View root, IncludedBinding translateX2) {
        super(bindingComponent, root, 0);
        this.translateX = translateX2;
    }
}
