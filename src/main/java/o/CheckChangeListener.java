/*
 * Keeps the selection manager, item index, item list and callback given at construction. Each time
 * the bound check box toggles, it passes all four, plus the new checked state, to
 * SelectionManager.onItemChecked.
 */
package o;

import android.widget.CompoundButton;

import java.util.List;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private SelectionManager manager;
    private int index;
    private List items;
    private SelectionCallback callback;

    public CheckChangeListener(SelectionManager manager, int index, List items, SelectionCallback callback) {
        this.manager = manager;
        this.index = index;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SelectionManager.onItemChecked(manager, index, items, callback, checked);
    }
}
