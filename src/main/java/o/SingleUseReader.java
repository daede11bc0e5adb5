package o;

import common.BaseDatabase;

public abstract class SingleUseReader<T> extends SharedStatement {
    protected abstract void bind(SqliteStatement statement, T item);

    @Override // o.SharedStatement
    protected abstract String createQuery();

    public SingleUseReader(BaseDatabase database) {
        super(database);
    }

    /**
     * Binds item and runs the statement, returning executeUpdateDelete's result. The shared statement is
     * released even when binding or execution throws.
     */
    public final int process(T item) {
        SqliteStatement statement = acquire();
        try {
            bind(statement, item);
            return statement.executeUpdateDelete();
        } finally {
            // Frees the shared statement for the next caller.
            if (statement == this.statement) {
                lock.set(false);
            }
        }
    }
}
