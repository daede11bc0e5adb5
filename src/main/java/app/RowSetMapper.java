package app;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Fills the caller's map from a cursor; the map is shared, so rows add to any sets already in it.
 */
public final class RowSetMapper implements CursorStore.CursorFunction {
    // Groups the (column 1, column 2) pairs of each row into a set under the id in column 0
    @Override
    public final Object apply(Object obj) {
        // Always returns null; the result is only in the map.
        Map map = this.map;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Column 0 is boxed to a Long key, so lookups must use Long, not Integer.
            long l = cursor.getLong(0);
            Set set = (Set) map.get(l);
            // A set is created on the first row of each id; duplicate pairs merge by the set's
            // rules.
            if (set == null) {
                set = new HashSet();
                map.put(l, set);
            }
            set.add(new CursorStore.Entry(cursor.getString(1), cursor.getString(2), (byte) 0));
        }
        return null;
    }

    private Map map;

    public RowSetMapper(Map map) {
        this.map = map;
    }
}
