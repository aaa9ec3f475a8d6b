package sqlite;

/**
 * Opens connections to one named database.
 */
public interface Database {
    Connection getWritableDatabase();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    interface Factory {
    }
}
