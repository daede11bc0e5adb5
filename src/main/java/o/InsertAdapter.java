package o;

import common.BaseDatabase;

/** Inserts entities with the statement its createQuery gives, binding each through bind. */
public abstract class InsertAdapter<T> extends SharedStatement {
  public InsertAdapter(BaseDatabase database) {
    super(database);
  }

  public abstract void bind(SqliteStatement statement, T entity);

  public final void insert(Iterable<? extends T> entities) {
    final SqliteStatement statement = acquire();
    try {
      for (T entity : entities) {
        bind(statement, entity);
        statement.executeInsert();
      }
    } finally {
      release(statement);
    }
  }
}
