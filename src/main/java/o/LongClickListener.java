/*
 * Long-click listener that forwards to the decorator's static handler and returns its boolean,
 * which tells Android whether the long click was consumed.
 */
package o;

import android.view.View;

import hr.telleza.android.ae.core.elementsvm.decorators.AEDecoratorLongClickActionView;

public final class LongClickListener implements View.OnLongClickListener {
    private AEDecoratorLongClickActionView view;

    public LongClickListener(AEDecoratorLongClickActionView decorator) {
        this.view = decorator;
    }

    @Override
    public final boolean onLongClick(View clicked) {
        return AEDecoratorLongClickActionView.handleLongClick(this.view);
    }
}
