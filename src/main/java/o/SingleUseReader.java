package o;

public abstract class SingleUseReader<T> extends StatementHolder {
    protected abstract void bind(Statement statement, T item);

    @Override // o.StatementHolder
    protected abstract String createQuery();

    public SingleUseReader(Database database) {
        super(database);
    }

    /**
     * Binds item and runs the statement, returning executeUpdate's result. The shared statement is
     * released even when binding or execution throws.
     */
    public final int process(T item) {
        Statement statement = acquire();
        try {
            bind(statement, item);
            return statement.executeUpdate();
        } finally {
            // Frees the shared statement for the next caller.
            if (statement == this.sharedStatement) {
                inUse.set(false);
            }
        }
    }
}
