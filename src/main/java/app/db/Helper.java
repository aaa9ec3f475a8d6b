package app.db;

/**
 * A database that hands its work to another one.
 */
public interface Helper {
    sqlite.Database getDelegate();
}
