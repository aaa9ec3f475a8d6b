/*
 * Runs the HoroscopeDao operations against a Room database. Writes go through two reusable
 * statement holders, the insertion adapter and the delete-all query, and each write runs in its
 * own transaction that is committed only after the statement succeeds. Reads acquire a pooled
 * RoomSQLiteQuery, bind the arguments and map at most the first result row into a HoroscopeTable,
 * returning null when no row matches. Every operation first calls the database's check against a
 * blocking call inside a suspending transaction, and each cursor and query is closed or released
 * in a finally block.
 */
package app.horoscope.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HoroscopeDaoImpl implements HoroscopeDao {
    public final RoomDatabase __db;
    /**
     * Holds the INSERT OR IGNORE statement and its binding; it is shared by every insertHoroscope
     * call, so each call must release what it acquires.
     */
    public final HoroscopeInsertionAdapter __insertionAdapterOfHoroscopeTable;
    public final HoroscopeDeleteAllQuery horoscopeDeleteAllQuery;

    public HoroscopeDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfHoroscopeTable = new HoroscopeInsertionAdapter(roomDatabase);
        // Flags created by the generated DAO; they are not used further
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.horoscopeDeleteAllQuery = new HoroscopeDeleteAllQuery(roomDatabase);
    }

    @Override // app.horoscope.db.HoroscopeDao
    public final long insertHoroscope(HoroscopeTable horoscopeTable) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            HoroscopeInsertionAdapter insertionAdapter = this.__insertionAdapterOfHoroscopeTable;
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            long insertedId;
            try {
                insertionAdapter.bind(statement, horoscopeTable);
                // Returns the new row id; because the statement uses INSERT OR IGNORE, a row that
                // conflicts with an existing one is skipped and -1 comes back instead of an
                // exception.
                insertedId = statement.executeInsert();
            } finally {
                // Released before the transaction ends, even when bind or executeInsert throws, so
                // the shared statement can be acquired again.
                insertionAdapter.release(statement);
            }
            // Reached only when the insert did not throw; otherwise endTransaction below rolls the
            // transaction back.
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.horoscope.db.HoroscopeDao
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.horoscopeDeleteAllQuery.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row; the count of deleted rows is discarded.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.horoscopeDeleteAllQuery.release(statement);
        }
    }

    @Override // app.horoscope.db.HoroscopeDao
    public final HoroscopeTable findBySignPeriodDate(String sign, String period, String date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM horoscope WHERE sign == ? AND period == ? AND date == ?", 3);
        // A null sign binds SQL NULL, and sign == NULL is never true in SQLite, so a null sign
        // matches no row and the method returns null.
        if (sign == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sign);
        }
        // period and date go through bindString with no null branch, so callers pass non-null
        // values for them.
        query.bindString(2, period);
        query.bindString(3, date);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int signIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sign");
            int periodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_at");
            int generalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "general");
            int loveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "love");
            int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
            int healthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "health");
            int careerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "career");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            HoroscopeTable horoscopeTable = null;
            // Only the first row is read; the query has no LIMIT, so further rows with the same
            // sign, period and date are ignored.
            if (cursor.moveToFirst()) {
                // id and date_at are read with getLong directly, while each text column maps SQL
                // NULL to a Java null.
                horoscopeTable = new HoroscopeTable(cursor.getLong(idIndex), cursor.isNull(signIndex) ? null : cursor.getString(signIndex), cursor.isNull(periodIndex) ? null : cursor.getString(periodIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateAtIndex), cursor.isNull(generalIndex) ? null : cursor.getString(generalIndex), cursor.isNull(loveIndex) ? null : cursor.getString(loveIndex), cursor.isNull(moneyIndex) ? null : cursor.getString(moneyIndex), cursor.isNull(healthIndex) ? null : cursor.getString(healthIndex), cursor.isNull(careerIndex) ? null : cursor.getString(careerIndex), cursor.isNull(langIndex) ? null : cursor.getString(langIndex));
            }
            return horoscopeTable;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.horoscope.db.HoroscopeDao
    public final HoroscopeTable findById(long id) {
        // LIMIT 1 lets at most one row reach the cursor; an unknown id leaves the cursor empty and
        // the result null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM horoscope WHERE id == ? LIMIT 1", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int signIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sign");
            int periodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_at");
            int generalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "general");
            int loveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "love");
            int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
            int healthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "health");
            int careerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "career");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            HoroscopeTable horoscopeTable = null;
            if (cursor.moveToFirst()) {
                horoscopeTable = new HoroscopeTable(cursor.getLong(idIndex), cursor.isNull(signIndex) ? null : cursor.getString(signIndex), cursor.isNull(periodIndex) ? null : cursor.getString(periodIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateAtIndex), cursor.isNull(generalIndex) ? null : cursor.getString(generalIndex), cursor.isNull(loveIndex) ? null : cursor.getString(loveIndex), cursor.isNull(moneyIndex) ? null : cursor.getString(moneyIndex), cursor.isNull(healthIndex) ? null : cursor.getString(healthIndex), cursor.isNull(careerIndex) ? null : cursor.getString(careerIndex), cursor.isNull(langIndex) ? null : cursor.getString(langIndex));
            }
            return horoscopeTable;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.horoscope.db.HoroscopeDao
    public final long countNewerThan(String sign, String period, long dateAt) {
        // Counts rows of one sign and period whose date_at is strictly greater than the argument:
        // with stored date_at values 100, 200 and 300 and dateAt 200, the result is 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM horoscope WHERE  sign == ? AND period == ? AND date_at > ?", 3);
        // As in findBySignPeriodDate, a null sign binds NULL, which no row equals, so the count is
        // 0.
        if (sign == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sign);
        }
        query.bindString(2, period);
        query.bindLong(3, dateAt);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            // COUNT(*) yields one row even when nothing matches, so the 0L branch applies only if
            // the cursor comes back empty.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
