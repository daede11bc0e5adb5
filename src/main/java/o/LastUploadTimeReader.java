/*
 * Database function that reads the stored last metrics upload time from one row and maps the
 * cursor, together with the value given at construction, into an upload time window.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class LastUploadTimeReader implements DatabaseStore.Function {

    public LastUploadTimeReader(long l) {
        lastUploadMs = l;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        long l = lastUploadMs;
        return (UploadTimeWindow) DatabaseStore.withCursor(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadTimeWindowMapper(l));
    }

    private long lastUploadMs;
}
