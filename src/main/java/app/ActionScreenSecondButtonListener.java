/*
 * View click listener that passes the screen it was built with to
 * ActionScreen.onSecondButtonClicked, ignoring the clicked view.
 */
package app;

import android.view.View;

public final class ActionScreenSecondButtonListener implements View.OnClickListener {
    private ActionScreen mLines;

    public ActionScreenSecondButtonListener(ActionScreen screen) {
        super();
        this.mLines = screen;
    }

    @Override
    public final void onClick(View view) {
        ActionScreen.onSecondButtonClicked(this.mLines);
    }
}
