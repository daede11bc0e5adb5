package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    /**
     * Passes 0 observable fields, so only the view references are held.
     */
    protected FrameBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.frameLayout = frameLayout;
    }
}
