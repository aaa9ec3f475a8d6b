/*
 * Room database implementation for schema version 1 with three tables: horoscope, tips and
 * infoday. createOpenHelper wires a delegate that creates, drops, validates and opens the schema
 * and hands it to the configured SQLite helper factory. The delegate and the invalidation tracker
 * both name the same three tables, so the table list must be edited in every place at once. DAO
 * instances are created lazily, at most once per database object, and shared by all callers
 * through volatile fields. clearAllTables empties every table in one transaction and then compacts
 * the file.
 */
package com.torlator.lovetest.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.horoscope.db.HoroscopeDao;
import app.horoscope.db.HoroscopeDaoImpl;

import infoday.InfoDayDao;
import infoday.InfoDayDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tip.TipDao;
import tip.TipDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its accessor first runs; volatile lets the unlocked read in
     * the accessor see a fully built DAO.
     */
    public volatile HoroscopeDaoImpl horoscopeDao;
    public volatile TipDaoImpl tipDao;
    public volatile InfoDayDaoImpl infoDayDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string must stay equal to the identity_hash written into
        // room_master_table in createAllTables(). Both must change together with any edit to the
        // table definitions.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `horoscope`");
                db.execSQL("DROP TABLE IF EXISTS `tips`");
                db.execSQL("DROP TABLE IF EXISTS `infoday`");
                // Registered callbacks are only walked here and in onCreate below, without being
                // invoked; only onOpen actually calls into them.
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database handle is stored, and the invalidation tracker initialised, before any
                // callback sees it. Callbacks therefore always run against the open database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // horoscope.id has no AUTOINCREMENT, so callers must supply the id; with INSERT OR
                // REPLACE a reused id would overwrite the earlier row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope` (`id` INTEGER NOT NULL, `sign` TEXT, `period` TEXT, `date` TEXT, `date_at` INTEGER NOT NULL, `general` TEXT, `love` TEXT, `money` TEXT, `health` TEXT, `career` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
                // Non-unique index on period, which onValidateSchema expects as
                // index_horoscope_period, ascending.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_horoscope_period` ON `horoscope` (`period`)");
                // tips and infoday get their ids from SQLite through AUTOINCREMENT, so their ids
                // are not reused after rows are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `body` TEXT, `date` TEXT, `date_at` INTEGER NOT NULL)");
                // Each is_open_* flag is stored as a NOT NULL INTEGER, so every row must carry a
                // value for all seven flags.
                db.execSQL("CREATE TABLE IF NOT EXISTS `infoday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `date_at` INTEGER NOT NULL, `is_open_horoscope` INTEGER NOT NULL, `is_open_affirmation_love` INTEGER NOT NULL, `is_open_affirmation_wealth` INTEGER NOT NULL, `is_open_affirmation_health` INTEGER NOT NULL, `is_open_ritual_love` INTEGER NOT NULL, `is_open_ritual_wealth` INTEGER NOT NULL, `is_open_ritual_health` INTEGER NOT NULL)");
                // Row 42 of room_master_table holds the schema identity hash that Room compares
                // with the expected hash when the database is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14765f0b236b74f107026fac5b31ca88')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap horoscopeColumns = new HashMap(11);
                // The Column arguments are the name, the declared type, whether the column is NOT
                // NULL and its position in the primary key; id is the only key column, at position
                // 1.
                horoscopeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                horoscopeColumns.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                // date_at is NOT NULL in all three tables, so it is checked with notNull true,
                // while the TEXT columns allow null.
                horoscopeColumns.put("date_at", new TableInfo.Column("date_at", "INTEGER", true, 0, null, 1));
                horoscopeColumns.put("general", new TableInfo.Column("general", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("love", new TableInfo.Column("love", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("health", new TableInfo.Column("health", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("career", new TableInfo.Column("career", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
                HashSet horoscopeForeignKeys = new HashSet(0);
                HashSet horoscopeIndices = new HashSet(1);
                // This index must match the CREATE INDEX statement in createAllTables by name,
                // uniqueness, column and sort order, or validation fails.
                horoscopeIndices.add(new TableInfo.Index("index_horoscope_period", false, Arrays.asList("period"), Arrays.asList("ASC")));
                TableInfo horoscopeExpected = new TableInfo("horoscope", horoscopeColumns, horoscopeForeignKeys, horoscopeIndices);
                TableInfo horoscopeFound = TableInfo.read(db, "horoscope");
                // TableInfo equality compares the columns, foreign keys and indices, so any
                // difference in type or nullability counts as a mismatch.
                if (!horoscopeExpected.equals(horoscopeFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "horoscope(com.torlator.lovetest.room.horoscope.HoroscopeTable).\n Expected:\n" + horoscopeExpected + "\n Found:\n" + horoscopeFound);
                }
                HashMap tipsColumns = new HashMap(4);
                tipsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                tipsColumns.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                tipsColumns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                tipsColumns.put("date_at", new TableInfo.Column("date_at", "INTEGER", true, 0, null, 1));
                HashSet tipsForeignKeys = new HashSet(0);
                HashSet tipsIndices = new HashSet(0);
                TableInfo tipsExpected = new TableInfo("tips", tipsColumns, tipsForeignKeys, tipsIndices);
                TableInfo tipsFound = TableInfo.read(db, "tips");
                if (!tipsExpected.equals(tipsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "tips(com.torlator.lovetest.room.tip.TipTable).\n Expected:\n" + tipsExpected + "\n Found:\n" + tipsFound);
                }
                HashMap infoDayColumns = new HashMap(10);
                infoDayColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                infoDayColumns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                infoDayColumns.put("date_at", new TableInfo.Column("date_at", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_horoscope", new TableInfo.Column("is_open_horoscope", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_affirmation_love", new TableInfo.Column("is_open_affirmation_love", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_affirmation_wealth", new TableInfo.Column("is_open_affirmation_wealth", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_affirmation_health", new TableInfo.Column("is_open_affirmation_health", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_ritual_love", new TableInfo.Column("is_open_ritual_love", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_ritual_wealth", new TableInfo.Column("is_open_ritual_wealth", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_ritual_health", new TableInfo.Column("is_open_ritual_health", "INTEGER", true, 0, null, 1));
                HashSet infoDayForeignKeys = new HashSet(0);
                HashSet infoDayIndices = new HashSet(0);
                TableInfo infoDayExpected = new TableInfo("infoday", infoDayColumns, infoDayForeignKeys, infoDayIndices);
                TableInfo infoDayFound = TableInfo.read(db, "infoday");
                if (!infoDayExpected.equals(infoDayFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "infoday(com.torlator.lovetest.room.infoday.InfoDayTable).\n Expected:\n" + infoDayExpected + "\n Found:\n" + infoDayFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "14765f0b236b74f107026fac5b31ca88", "6fb8867ce4d1498dba6961e4a140d16c");
        // The open helper is built from the context and name of the database configuration;
        // without a context no helper can be created, so an IllegalArgumentException is thrown
        // instead.
        Context context = config.context;
        String name = config.name;
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were enabled on the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all of them.
            super.beginTransaction();
            db.execSQL("DELETE FROM `horoscope`");
            db.execSQL("DELETE FROM `tips`");
            db.execSQL("DELETE FROM `infoday`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the deletions back into the main database file before
            // it is compacted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped when the caller
            // still holds an outer transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them requires a type converter.
        HashMap map = new HashMap();
        map.put(HoroscopeDao.class, Collections.emptyList());
        map.put(TipDao.class, Collections.emptyList());
        map.put(InfoDayDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The table names passed here must match the ones created in createAllTables(). There are no shadow or
        // view tables.
        return new InvalidationTracker(this, shadowTables, viewTables, "horoscope", "tips", "infoday");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are defined, and getRequiredAutoMigrationSpecs accordingly
        // returns an empty set.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final HoroscopeDao horoscopeDao() {
        HoroscopeDaoImpl horoscopeDaoImpl;
        if (this.horoscopeDao != null) {
            return this.horoscopeDao;
        }
        synchronized (this) {
            if (this.horoscopeDao == null) {
                this.horoscopeDao = new HoroscopeDaoImpl(this);
            }
            horoscopeDaoImpl = this.horoscopeDao;
        }
        return horoscopeDaoImpl;
    }

    @Override
    public final InfoDayDao infoDayDao() {
        InfoDayDaoImpl infoDayDaoImpl;
        if (this.infoDayDao != null) {
            return this.infoDayDao;
        }
        synchronized (this) {
            if (this.infoDayDao == null) {
                this.infoDayDao = new InfoDayDaoImpl(this);
            }
            infoDayDaoImpl = this.infoDayDao;
        }
        return infoDayDaoImpl;
    }

    @Override
    public final TipDao tipDao() {
        TipDaoImpl tipDaoImpl;
        if (this.tipDao != null) {
            return this.tipDao;
        }
        synchronized (this) {
            if (this.tipDao == null) {
                this.tipDao = new TipDaoImpl(this);
            }
            tipDaoImpl = this.tipDao;
        }
        return tipDaoImpl;
    }
}
