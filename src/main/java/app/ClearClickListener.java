/*
 * Forwards a click on any view to SelectionPanel's clear handler, passing the panel given at
 * construction.
 */
package app;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    private SelectionPanel items;

    public ClearClickListener(SelectionPanel items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionPanel.onClearClick(this.items);
    }
}
