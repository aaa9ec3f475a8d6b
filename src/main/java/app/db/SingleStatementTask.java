package app.db;

/**
 * Helper class to perform a generic update on a single object
 *
 * @param <T> The type parameter for the entities in this statement.
 */
public abstract class SingleStatementTask<T> extends DbTask {

    public SingleStatementTask(BaseDatabase database) {
        super(database);
    }

    public abstract void bindAndExecute(sqlite.Transaction statement, T entityStatement);

    /**
     * The statement is released even if binding or flush throws. Flush runs only after
     * bindAndExecute returns.
     */
    public final void runInTransaction(T entity) {
        sqlite.Transaction stmt = acquire();
        try {
            bindAndExecute(stmt, entity);
            stmt.flush();
        } finally {
            release(stmt);
        }
    }
}
