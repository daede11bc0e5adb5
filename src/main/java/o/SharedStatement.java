package o;

import common.BaseDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/** One compiled statement shared by the calls of a DAO method; lock marks it as taken. */
public abstract class SharedStatement {
  public final AtomicBoolean lock = new AtomicBoolean(false);

  public volatile SqliteStatement statement;

  private final BaseDatabase database;

  public SharedStatement(BaseDatabase database) {
    this.database = database;
  }

  protected abstract String createQuery();

  /** The shared statement when it is free, else a new one for this call. */
  public SqliteStatement acquire() {
    database.assertNotMainThread();
    if (lock.compareAndSet(false, true)) {
      if (statement == null) {
        statement = database.openHelper.getWritableDatabase().compileStatement(createQuery());
      }
      return statement;
    }
    return database.openHelper.getWritableDatabase().compileStatement(createQuery());
  }

  public void release(SqliteStatement used) {
    if (used == statement) {
      lock.set(false);
    }
  }
}
