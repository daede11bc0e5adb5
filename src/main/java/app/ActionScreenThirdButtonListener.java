/*
 * View click listener that passes the screen it was built with to
 * ActionScreen.onThirdButtonClicked, ignoring the clicked view.
 */
package app;

import android.view.View;

public final class ActionScreenThirdButtonListener implements View.OnClickListener {
    private ActionScreen mLines;

    public ActionScreenThirdButtonListener(ActionScreen screen) {
        super();
        this.mLines = screen;
    }

    @Override
    public final void onClick(View view) {
        ActionScreen.onThirdButtonClicked(this.mLines);
    }
}
