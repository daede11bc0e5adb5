/*
 * Reads the next row of a cursor and returns the long in its first column, or null when no row
 * remains; it is a stateless, shared singleton.
 */
package o;

import android.database.Cursor;

public final class CursorLongFunction implements SqlStore.CursorFunction {
    public static final CursorLongFunction INSTANCE = new CursorLongFunction();

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (!cursor.moveToNext()) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }

    private CursorLongFunction() {
    }
}
