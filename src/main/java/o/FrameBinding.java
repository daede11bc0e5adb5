/*
 * Abstract data-binding base that keeps the FrameLayout from the bound layout and passes the
 * binding object and root view up.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends RenamedViewDataBinding {
    public final FrameLayout frameLayout;

    protected FrameBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.frameLayout = frameLayout;
    }
}
