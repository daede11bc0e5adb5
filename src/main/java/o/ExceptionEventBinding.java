/*
 * Abstract binding that holds one EventContent view and tells the base binding it tracks no
 * observable fields.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExceptionEventBinding extends ViewDataBinding
{
    public final EventContent content;
    
    protected ExceptionEventBinding(final Object o, final View view, final EventContent content) {
        super(o, view, 0);
        this.content = content;
    }
}
