/*
 * Forwards each bind and execute call unchanged to the wrapped platform statement, so parameter
 * indexes start at 1, as in SQLite.
 */
package o;

import android.database.sqlite.SQLiteStatement;

/** A compiled SQL statement with its parameters bound by position. */
public final class SqliteStatement {
  private final SQLiteStatement statement;

  public SqliteStatement(SQLiteStatement statement) {
    this.statement = statement;
  }

  public void bindNull(int index) {
    statement.bindNull(index);
  }

  public void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  public void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  public void bindDouble(int index, double value) {
    statement.bindDouble(index, value);
  }

  /**
   * Returns the inserted row's id, or -1 when the insert fails.
   */
  public long executeInsert() {
    return statement.executeInsert();
  }

  /**
   * Returns the number of rows the statement changed.
   */
  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }
}
