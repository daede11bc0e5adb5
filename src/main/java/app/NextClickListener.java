/*
 * Forwards a click on any view to SelectionPanel's next handler, passing the panel given at
 * construction.
 */
package app;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    private SelectionPanel items;

    public NextClickListener(SelectionPanel items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        SelectionPanel.onNextClick(this.items);
    }
}
