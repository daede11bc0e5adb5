/*
 * Defines and maintains a local SQLite schema of three tables: points of interest (poi_items), a
 * per-country digest string (country_digest) and service names (poi_service). createOpenHelper
 * builds a delegate that creates, drops, validates and prepares these tables, then hands it to the
 * configured helper factory. The delegate's onOpen stores the opened database and starts the
 * invalidation tracker, which watches the same three tables. clearAllTables empties them in one
 * transaction and then compacts the file. The three DAO accessors build their implementations
 * lazily and share this instance and its lock.
 */
package hr.telleza.android.muci.ui.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.BaseDatabase;
import common.ConnectionAutoCloser;
import common.DatabaseConfig;
import common.EndTransactionFunction;
import common.MigrationSpec;
import common.OpenHelper;
import common.SchemaMigration;
import common.SqlDatabase;
import common.SqlOpenHelper;
import common.TableInvalidationTracker;
import common.TableSchema;
import o.PoiCacheDao;
import o.PoiCacheDaoImpl;
import o.PoiDao;
import o.PoiDaoImpl;
import o.RouteDao;
import o.RouteDaoImpl;

public final class POIDatabase_Impl extends POIDatabase {
  /**
   * Each DAO field starts null and is set at most once by its accessor; volatile lets the unlocked
   * null check see a fully built instance.
   */
  private volatile PoiDao poiDao;

  private volatile RouteDao routeDao;

  private volatile PoiCacheDao poiCacheDao;

  @Override
  public SqlOpenHelper createOpenHelper(final DatabaseConfig configuration) {
    // The first string passed at the end of this constructor is the same value written into
    // room_master_table by createAllTables.
    final OpenHelper _openCallback = new OpenHelper(configuration, new OpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SqlDatabase _db) {
        // Only name, address and city may be NULL; every other column, including services, is NOT
        // NULL, and id alone is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_items` (`id` TEXT NOT NULL, `countryId` TEXT NOT NULL, `countryName` TEXT NOT NULL, `status` TEXT NOT NULL, `type` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `name` TEXT, `address` TEXT, `city` TEXT, `services` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country_digest` (`countryId` TEXT NOT NULL, `digest` TEXT NOT NULL, PRIMARY KEY(`countryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_service` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table holds a single row keyed by id 42; INSERT OR REPLACE overwrites that
        // row on a second run instead of failing or adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1478aca489246d6ce596f4a20ec572')");
      }

      @Override
      public void dropAllTables(final SqlDatabase _db) {
        // Only the three data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `poi_items`");
        _db.execSQL("DROP TABLE IF EXISTS `country_digest`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_service`");
        if (POIDatabase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = POIDatabase_Impl.this.callbacks.size(); _i < _size; _i++) {
            // registered callbacks are looked up but not invoked
            final BaseDatabase.Callback _callback = (BaseDatabase.Callback) POIDatabase_Impl.this.callbacks.get(_i);
          }
        }
      }

      @Override
      public void onCreate() {
        if (POIDatabase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = POIDatabase_Impl.this.callbacks.size(); _i < _size; _i++) {
            // registered callbacks are looked up but not invoked
            final BaseDatabase.Callback _callback = (BaseDatabase.Callback) POIDatabase_Impl.this.callbacks.get(_i);
          }
        }
      }

      @Override
      public void onOpen(final SqlDatabase _db) {
        // The database must be stored before initInvalidationTracker runs, and both happen before
        // the callback list is walked.
        POIDatabase_Impl.this.database = _db;
        POIDatabase_Impl.this.initInvalidationTracker(_db);
        if (POIDatabase_Impl.this.callbacks != null) {
          for (int _i = 0, _size = POIDatabase_Impl.this.callbacks.size(); _i < _size; _i++) {
            // registered callbacks are looked up but not invoked
            final BaseDatabase.Callback _callback = (BaseDatabase.Callback) POIDatabase_Impl.this.callbacks.get(_i);
          }
        }
      }

      @Override
      public OpenHelper.ValidationResult validateSchema(final SqlDatabase _db) {
        // The expected layout of each table is built by hand and compared with what is read back
        // from the open database. Checks run in the order poi_items, country_digest, poi_service
        // and return on the first mismatch, so later tables are not examined once one fails.
        final HashMap<String, TableSchema.Column> _columnsPoiItems = new HashMap<String, TableSchema.Column>(11);
        _columnsPoiItems.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        // The third argument is false only for name, address and city, matching the nullable
        // columns in createAllTables. The fourth is 1 only for the id columns, matching each
        // table's single-column primary key.
        _columnsPoiItems.put("countryId", new TableSchema.Column("countryId", "TEXT", true, 0, null, 1));
        _columnsPoiItems.put("countryName", new TableSchema.Column("countryName", "TEXT", true, 0, null, 1));
        _columnsPoiItems.put("status", new TableSchema.Column("status", "TEXT", true, 0, null, 1));
        _columnsPoiItems.put("type", new TableSchema.Column("type", "INTEGER", true, 0, null, 1));
        _columnsPoiItems.put("lon", new TableSchema.Column("lon", "REAL", true, 0, null, 1));
        _columnsPoiItems.put("lat", new TableSchema.Column("lat", "REAL", true, 0, null, 1));
        _columnsPoiItems.put("name", new TableSchema.Column("name", "TEXT", false, 0, null, 1));
        _columnsPoiItems.put("address", new TableSchema.Column("address", "TEXT", false, 0, null, 1));
        _columnsPoiItems.put("city", new TableSchema.Column("city", "TEXT", false, 0, null, 1));
        _columnsPoiItems.put("services", new TableSchema.Column("services", "TEXT", true, 0, null, 1));
        // Foreign keys and indices are expected to be empty, so an existing table with any extra
        // index or foreign key fails the equality check.
        final HashSet<TableSchema.ForeignKey> _foreignKeysPoiItems = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesPoiItems = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoPoiItems = new TableSchema("poi_items", _columnsPoiItems, _foreignKeysPoiItems, _indicesPoiItems);
        final Map<String, TableSchema.Column> _existingColumnsPoiItems = TableSchema.readColumns(_db, "poi_items");
        final Set<TableSchema.ForeignKey> _existingForeignKeysPoiItems = TableSchema.readForeignKeys(_db, "poi_items");
        final Set<TableSchema.Index> _existingIndicesPoiItems = TableSchema.readIndices(_db, "poi_items");
        final TableSchema _existingPoiItems = new TableSchema("poi_items", _existingColumnsPoiItems, _existingForeignKeysPoiItems, _existingIndicesPoiItems);
        // The failure text carries both the expected and the found layout, so a mismatch can be
        // diagnosed from the message alone.
        if (!_infoPoiItems.equals(_existingPoiItems)) {
          return new OpenHelper.ValidationResult(false, "poi_items(hr.telleza.android.muci.ui.lbs.model.extended.POIItemExt).\n"
                  + " Expected:\n" + _infoPoiItems + "\n"
                  + " Found:\n" + _existingPoiItems);
        }
        final HashMap<String, TableSchema.Column> _columnsCountryDigest = new HashMap<String, TableSchema.Column>(2);
        _columnsCountryDigest.put("countryId", new TableSchema.Column("countryId", "TEXT", true, 1, null, 1));
        _columnsCountryDigest.put("digest", new TableSchema.Column("digest", "TEXT", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysCountryDigest = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesCountryDigest = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoCountryDigest = new TableSchema("country_digest", _columnsCountryDigest, _foreignKeysCountryDigest, _indicesCountryDigest);
        final Map<String, TableSchema.Column> _existingColumnsCountryDigest = TableSchema.readColumns(_db, "country_digest");
        final Set<TableSchema.ForeignKey> _existingForeignKeysCountryDigest = TableSchema.readForeignKeys(_db, "country_digest");
        final Set<TableSchema.Index> _existingIndicesCountryDigest = TableSchema.readIndices(_db, "country_digest");
        final TableSchema _existingCountryDigest = new TableSchema("country_digest", _existingColumnsCountryDigest, _existingForeignKeysCountryDigest, _existingIndicesCountryDigest);
        if (!_infoCountryDigest.equals(_existingCountryDigest)) {
          return new OpenHelper.ValidationResult(false, "country_digest(hr.telleza.android.muci.ui.lbs.model.extended.CountryDigestExt).\n"
                  + " Expected:\n" + _infoCountryDigest + "\n"
                  + " Found:\n" + _existingCountryDigest);
        }
        final HashMap<String, TableSchema.Column> _columnsPoiService = new HashMap<String, TableSchema.Column>(2);
        _columnsPoiService.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        _columnsPoiService.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysPoiService = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesPoiService = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoPoiService = new TableSchema("poi_service", _columnsPoiService, _foreignKeysPoiService, _indicesPoiService);
        final Map<String, TableSchema.Column> _existingColumnsPoiService = TableSchema.readColumns(_db, "poi_service");
        final Set<TableSchema.ForeignKey> _existingForeignKeysPoiService = TableSchema.readForeignKeys(_db, "poi_service");
        final Set<TableSchema.Index> _existingIndicesPoiService = TableSchema.readIndices(_db, "poi_service");
        final TableSchema _existingPoiService = new TableSchema("poi_service", _existingColumnsPoiService, _existingForeignKeysPoiService, _existingIndicesPoiService);
        if (!_infoPoiService.equals(_existingPoiService)) {
          return new OpenHelper.ValidationResult(false, "poi_service(hr.telleza.android.muci.ui.lbs.model.extended.POIServiceExt).\n"
                  + " Expected:\n" + _infoPoiService + "\n"
                  + " Found:\n" + _existingPoiService);
        }
        // Reached only when all three tables match their expected layouts.
        return new OpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPreMigrate(final SqlDatabase _db) {
        // Trigger names are collected first and the cursor is closed before any DROP runs, so
        // sqlite_master is not changed while it is being read.
        final List<String> _dropSql = new ArrayList<String>();
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _dropSql.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _drop : _dropSql) {
          // Only triggers whose names start with this prefix are dropped; any other trigger
          // survives.
          if (_drop.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }
    }, "6a1478aca489246d6ce596f4a20ec572", "3e9f2bfdd33d8b18d25e0a2a43f5b018");
    // The helper gets the context and database name from the configuration plus the delegate
    // above, and the configured factory decides which helper implementation is returned.
    final SqlOpenHelper.Configuration.Builder _builder = new SqlOpenHelper.Configuration.Builder(configuration.context);
    _builder.name = configuration.name;
    _builder.callback = _openCallback;
    return configuration.helperFactory.create(_builder.build());
  }

  @Override
  public TableInvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views, so the tracker
    // watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "poi_items","country_digest","poi_service");
  }

  @Override
  public void clearAllTables() {
    // Runs before any database access so that a call from the main thread fails before touching
    // the connection.
    super.assertNotMainThread();
    final SqlDatabase _db = openHelper.getWritableDatabase();
    try {
      // All three deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and ending the transaction leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `poi_items`");
      _db.execSQL("DELETE FROM `country_digest`");
      _db.execSQL("DELETE FROM `poi_service`");
      openHelper.getWritableDatabase().setTransactionSuccessful();
    } finally {
      // The transaction is always ended here, either directly or through the auto-closer so the
      // connection stays open until it finishes.
      final ConnectionAutoCloser _autoCloser = autoCloser;
      if (_autoCloser == null) {
        internalEndTransaction();
      } else {
        // end the transaction while the auto-closer holds the connection open
        _autoCloser.executeRefCounting(new EndTransactionFunction(this));
      }
      // The full WAL checkpoint runs first so deleted pages are written back before compaction;
      // its cursor is closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If the caller was already in an outer
      // transaction, inTransaction stays true and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PoiDao.class, PoiDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PoiCacheDao.class, PoiCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<SchemaMigration> getAutoMigrations() {
    // No automatic migrations exist, so an empty list is returned.
    return Arrays.<SchemaMigration>asList();
  }

  @Override
  public PoiDao poiDao() {
    // This uses double-checked locking. The unlocked read serves the common case; inside the lock
    // the field is checked again so that two threads that both saw null still share one instance.
    // For example, thread A creates PoiDaoImpl, and thread B then enters the lock, finds it
    // non-null and returns A's instance.
    if (poiDao != null) {
      return poiDao;
    } else {
      synchronized(this) {
        if(poiDao == null) {
          poiDao = new PoiDaoImpl(this);
        }
        return poiDao;
      }
    }
  }

  @Override
  public RouteDao routeDao() {
    // Same lazy, lock-on-this pattern as poiDao, so every caller gets one shared RouteDaoImpl.
    if (routeDao != null) {
      return routeDao;
    } else {
      synchronized(this) {
        if(routeDao == null) {
          routeDao = new RouteDaoImpl(this);
        }
        return routeDao;
      }
    }
  }

  @Override
  public PoiCacheDao poiCacheDao() {
    // Same pattern again; all three accessors lock on this database object, so their first-time
    // creations run one at a time.
    if (poiCacheDao != null) {
      return poiCacheDao;
    } else {
      synchronized(this) {
        if(poiCacheDao == null) {
          poiCacheDao = new PoiCacheDaoImpl(this);
        }
        return poiCacheDao;
      }
    }
  }
}
