/*
 * View click listener that passes the screen it was built with to
 * ActionScreen.onFirstButtonClicked, ignoring the clicked view.
 */
package app;

import android.view.View;

public final class ActionScreenFirstButtonListener implements View.OnClickListener {
    private ActionScreen mLines;

    public ActionScreenFirstButtonListener(ActionScreen screen) {
        super();
        this.mLines = screen;
    }

    @Override
    public final void onClick(View view) {
        ActionScreen.onFirstButtonClicked(this.mLines);
    }
}
