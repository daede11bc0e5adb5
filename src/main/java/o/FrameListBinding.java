/*
 * Abstract base that keeps the FloatNode it is given beside the root view and passes 0 to the
 * superclass constructor.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameListBinding extends RenamedViewDataBinding {
    public final FloatNode node;

    protected FrameListBinding(Object obj, View view, FloatNode floatNode) {
        super(obj, view, 0);
        this.node = floatNode;
    }
}
