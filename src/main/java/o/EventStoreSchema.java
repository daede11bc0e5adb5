package o;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the data-transport event store: its version and the migrations that bring a database
 * up to it (o.PayloadEncodingMigration, o.LogTablesMigration).
 */
public final class EventStoreSchema {
    /** The version the store's migrations lead to: the log tables' migration is the last one. */
    public static final int SCHEMA_VERSION = 5;

    /** Run after the log tables are made: the upload metrics count from the migration's time. */
    public static final String POST_MIGRATION_SQL =
            "INSERT INTO global_log_event_state VALUES (CAST(strftime('%s', 'now') AS INTEGER) * 1000)";

    /** One step of the store's schema. */
    public interface Migration {
        void migrate(SQLiteDatabase database);
    }

    private EventStoreSchema() {
    }
}
