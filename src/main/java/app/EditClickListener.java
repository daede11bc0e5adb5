/*
 * Forwards a click on any view to SelectionPanel's edit handler, passing the panel given at
 * construction.
 */
package app;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    private SelectionPanel items;

    public EditClickListener(SelectionPanel items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionPanel.onEditClick(this.items);
    }
}
