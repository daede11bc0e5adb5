/*
 * Forwards a click on any view to SelectionPanel's back handler, passing the panel given at
 * construction.
 */
package app;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private SelectionPanel items;

    public BackClickListener(SelectionPanel items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionPanel.onBackClick(this.items);
    }
}
