package app.horoscope.db;

import app.db.RoomDatabase;
import app.db.SharedSQLiteStatement;

public final class HoroscopeDeleteAllQuery extends SharedSQLiteStatement {
    public HoroscopeDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.db.SharedSQLiteStatement
    public final String createQuery() {
        // With no WHERE clause, every horoscope row is removed in one statement.
        return "DELETE FROM horoscope";
    }
}
