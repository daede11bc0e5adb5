/*
 * Forwards each click on the view it is attached to into CardPinFragment.handleClick, passing the
 * fragment given at construction.
 */
package o;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private CardPinFragment fragment;

    public ButtonClickListener(CardPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CardPinFragment.handleClick(fragment);
    }
}
