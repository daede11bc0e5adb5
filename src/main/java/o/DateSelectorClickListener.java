/*
 * Forwards every click to the static IconCompatParcelizer on AEInputDateSelectorPresenter, passing
 * the presenter given at construction; the clicked view is not passed on.
 */
package o;

import android.view.View;

import hr.telleza.android.muci.ui.adaptive.elements.input.AEInputDateSelectorPresenter;

public final class DateSelectorClickListener implements View.OnClickListener {
    private AEInputDateSelectorPresenter presenter;

    public DateSelectorClickListener(AEInputDateSelectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AEInputDateSelectorPresenter.IconCompatParcelizer(this.presenter);
    }
}
