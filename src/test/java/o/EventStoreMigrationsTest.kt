package o

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventStoreMigrationsTest {
    @Test
    fun migrationsAddThePayloadEncodingAndTheLogTables() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload BLOB)")
        val before = System.currentTimeMillis() / 1000 * 1000
        listOf<EventStoreSchema.Migration>(PayloadEncodingMigration.INSTANCE, LogTablesMigration.INSTANCE, LogTablesMigration.INSTANCE)
            .forEach { it.migrate(db) }

        db.execSQL("INSERT INTO events (payload, payload_encoding) VALUES (x'00', 'proto')")
        db.execSQL("INSERT INTO log_event_dropped VALUES ('source', 1, 3)")
        db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use {
            // Run twice, the log tables' migration leaves one start time, taken when it ran.
            assertEquals(1, it.count)
            it.moveToFirst()
            assertTrue(it.getLong(0) >= before)
        }
        db.close()
    }
}
