/*
 * Tracks which CheckableItems, keyed by id, are checked. In single-selection mode, checking one
 * item first unchecks the currently checked one; with selectionRequired, callers can ask that the
 * last checked item stay checked. checkItem and uncheckItem update both the id set and the item's
 * own checked state and return true only when the set changed.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SelectionTracker<T extends CheckableItem<T>> {
    public final Map<Integer, T> items = new HashMap();
    public final Set<Integer> checkedIds = new HashSet();
    public SelectionListener listener;
    public boolean singleSelection;
    public boolean selectionRequired;

    public final boolean checkItem(CheckableItem<T> item) {
        int id = item.getId();
        if (this.checkedIds.contains(id)) {
            return false;
        }
        // Outside single mode getSingleCheckedId gives -1, and an id with no entry in items gives
        // null, so no item is unchecked. keepLast is false, so a required selection never blocks
        // switching to the new item.
        CheckableItem previousItem = (CheckableItem) this.items.get(getSingleCheckedId());
        if (previousItem != null) {
            uncheckItem(previousItem, false);
        }
        boolean add = this.checkedIds.add(id);
        // The isChecked guard skips a redundant setChecked when the item already shows checked.
        if (!item.isChecked()) {
            item.setChecked(true);
        }
        return add;
    }

    public final boolean uncheckItem(CheckableItem<T> item, boolean keepLast) {
        int id = item.getId();
        if (!this.checkedIds.contains(id)) {
            return false;
        }
        // The last checked item stays checked when a selection is required.
        if (keepLast && this.checkedIds.size() == 1 && this.checkedIds.contains(id)) {
            // The item may already have switched itself to unchecked, so it is set back to
            // checked.
            item.setChecked(true);
            return false;
        }
        boolean remove = this.checkedIds.remove(id);
        if (item.isChecked()) {
            item.setChecked(false);
        }
        return remove;
    }

    public final int getSingleCheckedId() {
        // Returns -1 unless single mode is on and some id is checked; otherwise it returns the
        // first id the HashSet iterator yields.
        if (this.singleSelection && !this.checkedIds.isEmpty()) {
            Iterator<Integer> it = this.checkedIds.iterator();
            if (it.hasNext()) {
                return it.next().intValue();
            }
            return -1;
        }
        return -1;
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
