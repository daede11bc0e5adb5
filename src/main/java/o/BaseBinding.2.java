package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    /**
     * A local field count of 0 means no observable fields are tracked.
     */
    protected BaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
