/*
 * Forwards check changes of a CheckableItem to a SelectionTracker, and calls the tracker's
 * listener only when checkItem or uncheckItem reports that the checked-id set really changed.
 */
package o;

import java.util.HashSet;

public final class SelectionObserver implements CheckableItem.OnCheckedStateChangeListener {
    private SelectionTracker tracker;

    public SelectionObserver(SelectionTracker selectionTracker) {
        this.tracker = selectionTracker;
    }

    @Override // app.CheckableItem.OnCheckedStateChangeListener
    public final void onCheckedChanged(Object obj, boolean checked) {
        CheckableItem checkableItem = (CheckableItem) obj;
        if (checked) {
            if (!this.tracker.checkItem(checkableItem)) {
                return;
            }
        } else {
            SelectionTracker selectionTracker = this.tracker;
            // Passing selectionRequired lets the tracker refuse to uncheck the last checked item;
            // it then returns false, so no notification goes out.
            if (!selectionTracker.uncheckItem(checkableItem, selectionTracker.selectionRequired)) {
                return;
            }
        }
        SelectionTracker selectionTracker2 = this.tracker;
        SelectionTracker.SelectionListener selectionListener = selectionTracker2.listener;
        if (selectionListener != null) {
            new HashSet(selectionTracker2.checkedIds);
            selectionListener.onSelectionChanged();
        }
    }
}
