/*
 * Reads the latest infoday row through Room. getCurrentLesson acquires a pooled query, runs it
 * uncancellably, and maps the single row, if there is one, to an InfoDayEntity. On both return and
 * exception it closes the cursor and releases the query back to the pool.
 */
package infoday;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class InfoDayDaoImpl implements InfoDayDao {
    public final RoomDatabase __db;

    public InfoDayDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    @Override
    public final InfoDayEntity getCurrentLesson() {
        // The newest day by date_at; among rows of the same date_at, the last inserted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM infoday ORDER BY date_at DESC, id DESC LIMIT 1", 0);
        // Room rejects this blocking call when it is made from within a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are looked up by name, so a missing column throws even when the table
            // has no rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_at");
            int horoscopeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_horoscope");
            int affirmationLoveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_affirmation_love");
            int affirmationWealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_affirmation_wealth");
            int affirmationHealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_affirmation_health");
            int ritualLoveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_ritual_love");
            int ritualWealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_ritual_wealth");
            int ritualHealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_open_ritual_health");
            // Stays null when the table is empty, and that null is what the caller receives.
            InfoDayEntity infoDay = null;
            if (cursor.moveToFirst()) {
                // A stored null date stays null. Each flag is true for any non-zero integer, so 1
                // and 2 both read as true.
                infoDay = new InfoDayEntity(cursor.getLong(idIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.getLong(dateAtIndex), cursor.getInt(horoscopeIndex) != 0, cursor.getInt(affirmationLoveIndex) != 0, cursor.getInt(affirmationWealthIndex) != 0, cursor.getInt(affirmationHealthIndex) != 0, cursor.getInt(ritualLoveIndex) != 0, cursor.getInt(ritualWealthIndex) != 0, cursor.getInt(ritualHealthIndex) != 0);
            }
            return infoDay;
        } finally {
            // After release the query object belongs to Room's pool again and must not be used.
            cursor.close();
            query.release();
        }
    }
}
