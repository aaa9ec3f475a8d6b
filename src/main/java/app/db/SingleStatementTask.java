package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Helper class to perform a generic update on a single object
 *
 * @param <T> The type parameter for the entities in this statement.
 */
public abstract class SingleStatementTask<T> extends SharedSQLiteStatement {

    public SingleStatementTask(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T entityStatement);

    /**
     * The statement is released even if binding or flush throws. Flush runs only after
     * bind returns.
     */
    public final void runInTransaction(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }
}
