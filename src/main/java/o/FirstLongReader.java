/*
 * Cursor function that returns the next row's first column as a Long, or 0 when no row is left;
 * one shared instance serves all callers.
 */
package o;

import android.database.Cursor;

public final class FirstLongReader implements LocalEventStore.CursorFunction {
    public static final FirstLongReader INSTANCE = new FirstLongReader();

    private FirstLongReader() {
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
    }
}
