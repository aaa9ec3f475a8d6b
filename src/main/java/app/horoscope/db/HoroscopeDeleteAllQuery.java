/*
 * Supplies the statement that deletes every horoscope row; Room's SharedSQLiteStatement compiles
 * it once and lets deleteAll reuse it.
 */
package app.horoscope.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HoroscopeDeleteAllQuery extends SharedSQLiteStatement {
    public HoroscopeDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM horoscope";
    }
}
