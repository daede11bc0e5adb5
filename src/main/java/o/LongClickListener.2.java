/*
 * Long-click listener that passes each long click to the presenter's static handleLongClick; that
 * call's boolean tells the view whether the click was consumed.
 */
package o;

import android.view.View;

import hr.telleza.android.ae.core.elements.decorators.AEDecoratorLongClickActionPresenter;

public final class LongClickListener implements View.OnLongClickListener {
    private AEDecoratorLongClickActionPresenter presenter;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return AEDecoratorLongClickActionPresenter.handleLongClick(this.presenter);
    }

    public LongClickListener(AEDecoratorLongClickActionPresenter aEDecoratorLongClickActionPresenter) {
        this.presenter = aEDecoratorLongClickActionPresenter;
    }
}
