/*
 * Reads and writes rows of the poi_items SQLite table as PoiItem objects. The constructor builds
 * one helper per statement, each pairing a SQL string with code that copies PoiItem fields into
 * numbered parameters. insertAll and deleteByCountry hand a Callable to TransactionRunner; each
 * Callable begins a transaction on the shared database, runs its statement, marks success and ends
 * the transaction. getAll instead returns LiveData whose value comes from a Callable that maps
 * every cursor row back into a PoiItem. The services list is flattened into one string column by
 * StringListConverter on write and split again on read.
 */
package o;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import common.BeginTransactionFunction;
import common.ConnectionAutoCloser;
import common.EndTransactionFunction;
import hr.telleza.android.muci.ui.database.POIDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PoiDaoImpl implements PoiDao {
  /**
   * The database every helper is bound to; its autoCloser, openHelper and invalidationTracker are
   * read on each call rather than kept in fields here.
   */
  private final POIDatabase __db;

  private final InsertAdapter<PoiItem> __insertAdapterOfPoiItem;

  private final StringListConverter __poiConverters = new StringListConverter();

  private final SingleUseReader<PoiItem> __updateAdapterOfPoiItem;

  private final SharedStatement __preparedStmtOfDeleteByCountry;

  private final SharedStatement __preparedStmtOfDeleteAll;

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public PoiDaoImpl(final POIDatabase __db) {
    this.__db = __db;
    // Parameters 1 to 11 follow the column list in createQuery exactly, so adding or reordering a
    // column means changing both together.
    this.__insertAdapterOfPoiItem = new InsertAdapter<PoiItem>(__db) {
      @Override
      public void bind(final SqliteStatement statement, final PoiItem entity) {
        // Each nullable String is bound as SQL NULL instead of being passed to bindString.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.countryId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.countryId);
        }
        if (entity.countryName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.countryName);
        }
        if (entity.status == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.status);
        }
        // type, lon and lat are primitives, so they are bound without a null check.
        statement.bindLong(5, entity.getType());
        statement.bindDouble(6, entity.getLon());
        statement.bindDouble(7, entity.getLat());
        if (entity.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.name);
        }
        if (entity.address == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.address);
        }
        if (entity.city == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.city);
        }
        // The services list is stored as a single string; when join yields null the column is set
        // to NULL.
        final String _tmp = StringListConverter.join(entity.services);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
      }

      // OR REPLACE deletes any row that clashes on a unique or primary key and writes the new one,
      // so inserting an item that already exists overwrites it instead of failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `poi_items` (`id`,`countryId`,`countryName`,`status`,`type`,`lon`,`lat`,`name`,`address`,`city`,`services`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same eleven columns as the insert helper, plus a twelfth parameter for the WHERE
    // clause.
    this.__updateAdapterOfPoiItem = new SingleUseReader<PoiItem>(__db) {
      @Override
      public void bind(final SqliteStatement statement, final PoiItem entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.countryId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.countryId);
        }
        if (entity.countryName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.countryName);
        }
        if (entity.status == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.status);
        }
        statement.bindLong(5, entity.getType());
        statement.bindDouble(6, entity.getLon());
        statement.bindDouble(7, entity.getLat());
        if (entity.name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.name);
        }
        if (entity.address == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.address);
        }
        if (entity.city == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.city);
        }
        final String _tmp = StringListConverter.join(entity.services);
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        // id is bound twice: at 1 as the new value and at 12 to pick the row, so an item with id
        // "a" rewrites the row whose id is "a" and keeps that id.
        if (entity.id == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.id);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `poi_items` SET `id` = ?,`countryId` = ?,`countryName` = ?,`status` = ?,`type` = ?,`lon` = ?,`lat` = ?,`name` = ?,`address` = ?,`city` = ?,`services` = ? WHERE `id` = ?";
      }
    };
    // COLLATE NOCASE makes the comparison ignore ASCII case, so a countryId of "hr" also deletes
    // rows stored as "HR".
    this.__preparedStmtOfDeleteByCountry = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM poi_items WHERE countryId = ? COLLATE NOCASE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM poi_items";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<PoiItem> items, final Continuation<? super Unit> $completion) {
    return TransactionRunner.runInTransaction(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.assertNotMainThread();
        // begin the transaction, through the closer when one is set
        final ConnectionAutoCloser _closer = __db.autoCloser;
        if (_closer == null) {
          __db.internalBeginTransaction();
        } else {
          _closer.executeRefCounting(new BeginTransactionFunction(__db));
        }
        try {
          __insertAdapterOfPoiItem.insert(items);
          // Success is marked only after insert returns for the whole list, so an exception on any
          // item skips this line, and ending the transaction then rolls back the entire batch.
          __db.openHelper.getWritableDatabase().setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // autoCloser is read again instead of reusing _closer, so the end step follows whatever
          // the database holds at that moment.
          final ConnectionAutoCloser _endCloser = __db.autoCloser;
          if (_endCloser == null) {
            __db.internalEndTransaction();
          } else {
            _endCloser.executeRefCounting(new EndTransactionFunction(__db));
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByCountry(final String countryId, final Continuation<? super Unit> $completion) {
    return TransactionRunner.runInTransaction(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired and bound before the transaction begins; a null countryId
        // binds NULL, and because a comparison with NULL is never true in SQL, no row is deleted.
        final SqliteStatement _stmt = __preparedStmtOfDeleteByCountry.acquire();
        if (countryId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, countryId);
        }
        __db.assertNotMainThread();
        // begin the transaction, through the closer when one is set
        final ConnectionAutoCloser _closer = __db.autoCloser;
        if (_closer == null) {
          __db.internalBeginTransaction();
        } else {
          _closer.executeRefCounting(new BeginTransactionFunction(__db));
        }
        try {
          // executeUpdateDelete returns the number of removed rows, which is not used here.
          _stmt.executeUpdateDelete();
          __db.openHelper.getWritableDatabase().setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          final ConnectionAutoCloser _endCloser = __db.autoCloser;
          if (_endCloser == null) {
            __db.internalEndTransaction();
          } else {
            _endCloser.executeRefCounting(new EndTransactionFunction(__db));
          }
          // hand the shared statement back
          if (_stmt == __preparedStmtOfDeleteByCountry.statement) {
            // The identity check means only the helper's own cached statement has its lock flag
            // cleared; any other statement that acquire returned is left as it is.
            __preparedStmtOfDeleteByCountry.lock.set(false);
          }
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<PoiItem>> getAll() {
    // The query has no parameters, so one SqlQuery is acquired up front and reused each time the
    // callable runs.
    final String _sql = "SELECT * FROM poi_items";
    final SqlQuery _statement = SqlQuery.acquire(_sql);
    // Only poi_items is named, which ties this LiveData to that single table.
    return __db.invalidationTracker.createLiveData(new String[] {"poi_items"}, new Callable<List<PoiItem>>() {
      @Override
      public List<PoiItem> call() {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.openHelper.getWritableDatabase().query(_statement);
        try {
          // Column positions are looked up by name on each run, so SELECT * works whatever the
          // table's column order; a missing column makes getColumnIndexOrThrow throw before any
          // row is read.
          final int _cursorIndexOfId = CursorKt.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryId = CursorKt.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCountryName = CursorKt.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfStatus = CursorKt.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorKt.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLon = CursorKt.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorKt.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfName = CursorKt.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorKt.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorKt.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfServices = CursorKt.getColumnIndexOrThrow(_cursor, "services");
          // The list is sized with getCount so it does not grow while rows are added; an empty
          // table gives an empty list, never null.
          final List<PoiItem> _result = new ArrayList<PoiItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PoiItem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // type, lon and lat are read without isNull checks, matching the primitive values
            // bound on write.
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServices);
            }
            // split receives null when the column is NULL, so whatever it returns for null becomes
            // the item's services.
            final List<String> _tmpServices = StringListConverter.split(_tmp);
            // Constructor arguments follow the same order as the insert's columns.
            _item = new PoiItem(_tmpId,_tmpCountryId,_tmpCountryName,_tmpStatus,_tmpType,_tmpLon,_tmpLat,_tmpName,_tmpAddress,_tmpCity,_tmpServices);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column read or the PoiItem constructor
          // throws.
          _cursor.close();
        }
      }

      // The query is released only when this Callable is finalized, because the LiveData may
      // invoke call many times and every run reuses the same _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
