/*
 * Implements TipDao on a RoomDatabase. The write methods reuse prepared statements from their
 * holders through acquire and release, and run them inside a transaction that commits only after
 * the statement succeeds. The read methods build a RoomSQLiteQuery, run it through DBUtil.query
 * and map the first row to a TipEntity. They close the cursor and release the query in a finally
 * block. Every method first asserts that it is not running inside a suspending transaction.
 */
package tip;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.SingleStatementTask;

import tipsdb.TipEntity;

/**
 * The tips table: body holds a tip's text; date and date_at are set once the tip is shown on a day.
 */
public final class TipDaoImpl implements TipDao {
    /**
     * Shared by every statement holder and query here, and used to open and close each
     * transaction.
     */
    public final RoomDatabase __db;
    public final SingleStatementTask<TipEntity> __insertionAdapterOfTipEntity;
    public final SharedSQLiteStatement updateTipDateQuery;
    public final SharedSQLiteStatement deleteAllQuery;

    public TipDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Insert statement for a whole TipEntity. Its placeholders follow the column order id,
        // body, date, date_at.
        this.__insertionAdapterOfTipEntity = new SingleStatementTask<TipEntity>(roomDatabase) {
            @Override
            public final String createQuery() {
                // An id of 0 becomes NULL, so that SQLite gives the row a new id.
                return "INSERT OR ABORT INTO `tips` (`id`,`body`,`date`,`date_at`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, TipEntity tip) {
                // A non-zero id is stored as given. If a row with that id already exists, INSERT
                // OR ABORT fails the insert.
                statement.bindLong(1, tip.id);
                // Text and date can be null, so each gets an explicit bindNull instead of
                // bindString.
                if (tip.text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tip.text);
                }
                if (tip.date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tip.date);
                }
                // dateAt is a primitive long, so it is always bound as a value and never NULL.
                statement.bindLong(4, tip.dateAt);
            }
        };
        this.updateTipDateQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                // Parameters are bound as dateAt, then date, then id, matching this order.
                return "UPDATE tips SET date_at = ?, date = ? WHERE id = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM tips";
            }
        };
    }

    /**
     * Returns the row id that executeInsert reports. When tip.id is 0, this is the new id SQLite
     * assigned.
     */
    @Override
    public final long insert(TipEntity tip) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            SupportSQLiteStatement statement = this.__insertionAdapterOfTipEntity.acquire();
            long insertedId;
            try {
                this.__insertionAdapterOfTipEntity.bind(statement, tip);
                insertedId = statement.executeInsert();
            } finally {
                // Releasing in an inner finally returns the statement to its holder even when bind
                // or the insert throws.
                this.__insertionAdapterOfTipEntity.release(statement);
            }
            // Reached only after the insert succeeds. If it is skipped, endTransaction rolls the
            // insert back.
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateTipDate(long id, long dateAt, String date) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateTipDateQuery.acquire();
        statement.bindLong(1, dateAt);
        if (date == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, date);
        }
        statement.bindLong(3, id);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release runs after endTransaction, so the statement is returned whether the
            // update committed or threw.
            this.updateTipDateQuery.release(statement);
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    /**
     * Under SQL rules, date = NULL is never true. A null date therefore finds no row and returns
     * null. When several tips share a date, LIMIT 1 returns just one of them.
     */
    @Override
    public final TipEntity getTipByDate(String date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tips WHERE date = ? LIMIT 1", 1);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        return readTip(query);
    }

    @Override
    public final TipEntity getRandomTip() {
        // ORDER BY RANDOM() shuffles every row and keeps one. An empty table gives no row, so the
        // result is null.
        return readTip(RoomSQLiteQuery.acquire("SELECT * FROM tips ORDER BY RANDOM() LIMIT 1", 0));
    }

    @Override
    public final int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tips", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // COUNT(*) returns one row even on an empty table. The 0 fallback covers a cursor that
            // has no first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The first row the query gives, or null when it gives none. */
    private TipEntity readTip(RoomSQLiteQuery query) {
        // Shared by both lookups. The caller passes in a query it acquired, and this method
        // releases it.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, so SELECT * may return them in any order. A missing
            // column throws even when the result has no rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int dateAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_at");
            TipEntity tip = null;
            if (cursor.moveToFirst()) {
                // The constructor takes id, dateAt, text, date, which is not the column order.
                // Body feeds text, and NULL body or date become null fields.
                tip = new TipEntity(cursor.getLong(idIndex), cursor.getLong(dateAtIndex), cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex));
            }
            return tip;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
