/*
 * Schema migration that rebuilds two log tables empty: it drops log_event_dropped and
 * global_log_event_state if present, recreates them, then runs
 * EventStoreSchema.POST_MIGRATION_SQL.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class LogTablesMigration implements EventStoreSchema.Migration {
    public static final LogTablesMigration INSTANCE = new LogTablesMigration();

    @Override // o.EventStoreSchema.Migration
    public final void migrate(SQLiteDatabase database) {
        // IF EXISTS lets the drops succeed when the tables are absent, so the create statements
        // never hit an existing table.
        database.execSQL("DROP TABLE IF EXISTS log_event_dropped");
        database.execSQL("DROP TABLE IF EXISTS global_log_event_state");
        // The composite key allows one count row per log source and reason.
        database.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,reason INTEGER NOT NULL,events_dropped_count BIGINT NOT NULL,PRIMARY KEY(log_source, reason))");
        database.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        database.execSQL(EventStoreSchema.POST_MIGRATION_SQL);
    }

    private LogTablesMigration() {
    }
}
