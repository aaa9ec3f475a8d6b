/*
 * Builds and binds the insert statement used by HoroscopeDaoImpl.insertHoroscope. createQuery
 * lists the eleven horoscope columns in a fixed order, and bind writes a HoroscopeTable's fields
 * into placeholders 1 to 11 at the matching positions.
 */
package app.horoscope.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.SingleStatementTask;

public final class HoroscopeInsertionAdapter extends SingleStatementTask {
    public HoroscopeInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.db.SingleStatementTask
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that hits a constraint conflict instead of failing, so
        // inserting a row that already exists leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `horoscope` (`id`,`sign`,`period`,`date`,`date_at`,`general`,`love`,`money`,`health`,`career`,`lang`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // app.db.SingleStatementTask
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for anything other than a HoroscopeTable.
        HoroscopeTable horoscopeTable = (HoroscopeTable) entity;
        // id and dateAt are primitive longs and always bound as values, while each String field
        // binds SQL NULL when null; positions must match the column order in createQuery exactly,
        // so position 5 is dateAt and 11 is lang.
        statement.bindLong(1, horoscopeTable.id);
        if (horoscopeTable.sign == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, horoscopeTable.sign);
        }
        if (horoscopeTable.period == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, horoscopeTable.period);
        }
        if (horoscopeTable.date == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, horoscopeTable.date);
        }
        statement.bindLong(5, horoscopeTable.dateAt);
        if (horoscopeTable.general == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, horoscopeTable.general);
        }
        if (horoscopeTable.love == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, horoscopeTable.love);
        }
        if (horoscopeTable.money == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, horoscopeTable.money);
        }
        if (horoscopeTable.health == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, horoscopeTable.health);
        }
        if (horoscopeTable.career == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, horoscopeTable.career);
        }
        if (horoscopeTable.lang == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, horoscopeTable.lang);
        }
    }
}
