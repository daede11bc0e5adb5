/*
 * Schema migration that adds a nullable text column payload_encoding to the events table; existing
 * rows get NULL there.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements EventStoreSchema.Migration {
   public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

   @Override
   public final void migrate(SQLiteDatabase db) {
      // SQLite rejects adding a column that already exists, so this must run only once per
      // database.
      db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
   }

   private PayloadEncodingMigration() {
   }
}
