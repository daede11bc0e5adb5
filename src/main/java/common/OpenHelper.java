/*
 * Sequences the delegate's schema work over a database's lifecycle: onCreate builds the tables and
 * then notifies, onUpgrade drops and rebuilds them and then validates, and onOpen compares the
 * stored identity hash before letting the delegate proceed.
 */
package common;

import android.database.Cursor;

/**
 * Creates, upgrades and opens a database through the generated Delegate, and refuses a file whose
 * stored schema identity differs from the one the code was built for.
 */
public class OpenHelper {
  final int version;

  private final Delegate delegate;

  private final String identityHash;

  private final String legacyHash;

  public OpenHelper(DatabaseConfig configuration, Delegate delegate, String identityHash, String legacyHash) {
    this.delegate = delegate;
    this.identityHash = identityHash;
    this.legacyHash = legacyHash;
    this.version = delegate.version;
  }

  void onConfigure(SqlDatabase db) {
  }

  void onCreate(SqlDatabase db) {
    delegate.createAllTables(db);
    delegate.onCreate();
  }

  /** No migrations are supplied, so an older or newer file is rebuilt from the current schema. */
  void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
    delegate.onPreMigrate(db);
    // Dropping before creating gives every upgrade, from any old version, the same empty current
    // schema; existing rows are lost.
    delegate.dropAllTables(db);
    delegate.createAllTables(db);
    // Validation runs after the rebuild, so a failure here means createAllTables does not produce
    // the schema validateSchema expects; onPostMigrate is then skipped.
    final ValidationResult result = delegate.validateSchema(db);
    if (!result.isValid) {
      throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
    }
    delegate.onPostMigrate(db);
  }

  void onOpen(SqlDatabase db) {
    String stored = null;
    // The identity hash is read from row 42 of room_master_table; an empty table leaves stored
    // null.
    final Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
    try {
      if (cursor.moveToFirst()) {
        stored = cursor.getString(0);
      }
    } finally {
      cursor.close();
    }
    // Either hash is accepted; a null stored value fails both equals checks and throws, so a file
    // without the master row cannot open.
    if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
      throw new IllegalStateException("Cannot verify the data integrity: the schema changed without a version change."
          + " Expected identity hash: " + identityHash + ", found: " + stored);
    }
    delegate.onOpen(db);
  }

  public abstract static class Delegate {
    public final int version;

    public Delegate(int version) {
      this.version = version;
    }

    public abstract void createAllTables(SqlDatabase db);

    public abstract void dropAllTables(SqlDatabase db);

    public abstract void onCreate();

    public abstract void onOpen(SqlDatabase db);

    public abstract ValidationResult validateSchema(SqlDatabase db);

    public void onPreMigrate(SqlDatabase db) {
    }

    public void onPostMigrate(SqlDatabase db) {
    }
  }

  public static class ValidationResult {
    public final boolean isValid;

    public final String expectedFoundMsg;

    public ValidationResult(boolean isValid, String expectedFoundMsg) {
      this.isValid = isValid;
      this.expectedFoundMsg = expectedFoundMsg;
    }
  }
}
