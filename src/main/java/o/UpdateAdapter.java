package o;

import common.BaseDatabase;

/** Updates entities with the statement its createQuery gives, binding each through bind. */
public abstract class UpdateAdapter<T> extends SharedStatement {
  public UpdateAdapter(BaseDatabase database) {
    super(database);
  }

  public abstract void bind(SqliteStatement statement, T entity);
}
