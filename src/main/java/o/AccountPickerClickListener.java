/*
 * Click listener that keeps an account entry and an account action from construction. On each
 * click it passes both to the static handleClick on AccountAction and ignores the clicked view.
 */
package o;

import android.view.View;

import hr.telleza.android.muci.ui.adaptive.elements.AEAccountPickerPresenter;

public final class AccountPickerClickListener implements View.OnClickListener {
    private AccountEntry target;
    private AEAccountPickerPresenter.AccountAction action;

    public AccountPickerClickListener(AccountEntry account, AEAccountPickerPresenter.AccountAction accountAction) {
        this.target = account;
        this.action = accountAction;
    }

    @Override
    public final void onClick(View view) {
        AEAccountPickerPresenter.AccountAction.handleClick(this.target, this.action);
    }
}
