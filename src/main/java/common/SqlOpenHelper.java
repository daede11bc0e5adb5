/*
 * Builds a SQLiteOpenHelper from a Configuration whose callback supplies the schema version and
 * receives each lifecycle step. Every step, and getWritableDatabase, go through wrap, which hands
 * out one SqlDatabase per underlying connection. Factory.FRAMEWORK makes such helpers, and
 * Configuration.Builder gathers the context, name and callback.
 */
package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the database file and hands its lifecycle (create, upgrade, open) to an OpenHelper callback. */
public class SqlOpenHelper {
  private final SQLiteOpenHelper helper;

  private SqlDatabase writable;

  public SqlOpenHelper(final Configuration configuration) {
    final OpenHelper callback = configuration.callback;
    // A null cursor factory keeps the default cursors. A null callback makes this line throw when
    // it reads callback.version.
    this.helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
      @Override
      public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
      }

      @Override
      public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
      }

      @Override
      public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade reaches the same callback method, with oldVersion above newVersion, for
        // example 5 and 3.
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
      }

      @Override
      public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
      }
    };
  }

  /**
   * Reuses the cached wrapper while it holds the same connection, so the callbacks and
   * getWritableDatabase see one object; a new connection replaces it. Synchronized so that
   * concurrent callers cannot both replace the cache.
   */
  private synchronized SqlDatabase wrap(SQLiteDatabase db) {
    if (writable == null || writable.database != db) {
      writable = new SqlDatabase(db);
    }
    return writable;
  }

  public SqlDatabase getWritableDatabase() {
    return wrap(helper.getWritableDatabase());
  }

  public void close() {
    helper.close();
  }

  public interface Factory {
    SqlOpenHelper create(Configuration configuration);

    /** Helpers over the platform's SQLite. */
    Factory FRAMEWORK = new Factory() {
      @Override
      public SqlOpenHelper create(Configuration configuration) {
        return new SqlOpenHelper(configuration);
      }
    };
  }

  public static final class Configuration {
    public final Context context;

    public final String name;

    public final OpenHelper callback;

    Configuration(Context context, String name, OpenHelper callback) {
      this.context = context;
      this.name = name;
      this.callback = callback;
    }

    public static final class Builder {
      private final Context context;

      public String name;

      /**
       * Public and unchecked: build passes a null name or callback through as it is.
       */
      public OpenHelper callback;

      public Builder(Context context) {
        this.context = context;
      }

      public Configuration build() {
        return new Configuration(context, name, callback);
      }
    }
  }
}
