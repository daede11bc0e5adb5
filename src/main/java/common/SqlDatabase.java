/*
 * Passes each call straight to one SQLiteDatabase. It adds query overloads that take raw SQL, SQL
 * with string arguments or a SqlQuery, and it wraps compiled statements in SqliteStatement.
 */
package common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import o.SqlQuery;
import o.SqliteStatement;

/** An open SQLite connection as the generated database and DAO code use it. */
public class SqlDatabase {
  /**
   * Package-visible so SqlOpenHelper can tell whether a cached wrapper still holds the connection
   * it is given.
   */
  final SQLiteDatabase database;

  public SqlDatabase(SQLiteDatabase database) {
    this.database = database;
  }

  public void execSQL(String sql) {
    database.execSQL(sql);
  }

  public Cursor query(String sql) {
    // A null argument array means the SQL must carry no ? placeholders.
    return database.rawQuery(sql, null);
  }

  public Cursor query(String sql, String[] args) {
    return database.rawQuery(sql, args);
  }

  public Cursor query(SqlQuery query) {
    return database.rawQuery(query.getSql(), query.getArgs());
  }

  public SqliteStatement compileStatement(String sql) {
    return new SqliteStatement(database.compileStatement(sql));
  }

  public void beginTransaction() {
    database.beginTransaction();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  /**
   * Commits when setTransactionSuccessful ran after beginTransaction, and otherwise rolls back.
   */
  public void endTransaction() {
    database.endTransaction();
  }

  public boolean inTransaction() {
    return database.inTransaction();
  }

  public int getVersion() {
    return database.getVersion();
  }

  public boolean isOpen() {
    return database.isOpen();
  }
}
