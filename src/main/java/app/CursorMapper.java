/*
 * Converts the rows of a database cursor into a list of EventContext objects. The cursor is
 * advanced from its current position to the end and is not closed here.
 */
package app;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public final class CursorMapper implements LocalEventStore.Mapper {
    public static final CursorMapper INSTANCE = new CursorMapper();

    private CursorMapper() {
    }

    @Override
    public final Object apply(Object cursorObject) {
        Cursor cursor = (Cursor) cursorObject;
        List arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            DefaultEventContext.Builder builder = new DefaultEventContext.Builder();
            Priority priority = Priority.DEFAULT;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            builder.priority = priority;
            // Column 1 holds the name. Column 2 holds an integer priority that
            // Priorities.fromValue maps back to a Priority, overriding the DEFAULT set above.
            EventContext.Builder contextBuilder = builder.setName(cursor.getString(1)).setPriority(Priorities.fromValue(cursor.getInt(2)));
            String string = cursor.getString(3);
            // Column 3 holds extras as Base64 text decoded with flags 0, and a null column yields
            // null extras rather than an empty array.
            arrayList.add(contextBuilder.setExtras(string == null ? null : Base64.decode(string, 0)).build());
        }
        return arrayList;
    }
}
