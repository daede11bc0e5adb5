/*
 * Forwards a click on any view to SelectionPanel's select handler, passing the panel given at
 * construction.
 */
package app;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    private SelectionPanel items;

    public SelectClickListener(SelectionPanel items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionPanel.onSelectClick(this.items);
    }
}
