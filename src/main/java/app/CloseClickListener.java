/*
 * Forwards a click on any view to SelectionPanel's close handler, passing the panel given at
 * construction.
 */
package app;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    private SelectionPanel items;

    public CloseClickListener(SelectionPanel items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionPanel.onCloseClick(this.items);
    }
}
