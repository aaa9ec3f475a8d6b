package com.torlator.lovetest.room;

import android.content.Context;

import app.db.g_2;
import app.db.m;
import app.db.v;
import app.db.w_2;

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

/**
 * Concrete database with three tables: horoscope, tips and infoday. Each DAO is created lazily,
 * and each database object gets at most one of each.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile HoroscopeDaoImpl horoscopeDao;
    public volatile TipDaoImpl tipDao;
    public volatile InfoDayDaoImpl infoDayDao;

    @Override
    public final j1.c_2 e(g_2 config) {
        // The first hash string must stay equal to the identity_hash written into
        // room_master_table in a(). Both must change together with any edit to the table
        // definitions.
        w_2 openHelper = new w_2(config, new w_2.a_2(1) {
            @Override
            public final void b(k1.a_2 db) {
                // Drops all three tables. Registered callbacks are only reached through getClass()
                // here, so a null entry in the list would throw NullPointerException.
                db.o("DROP TABLE IF EXISTS `horoscope`");
                db.o("DROP TABLE IF EXISTS `tips`");
                db.o("DROP TABLE IF EXISTS `infoday`");
                List<v.b_2> list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                List<v.b_2> list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(k1.a_2 db) {
                // The database handle is stored, and k(db) is run, before any callback sees it.
                // Callbacks therefore always run against the open database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                List<v.b_2> list = AppDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override
            public final void a(k1.a_2 db) {
                // Every statement uses IF NOT EXISTS, so running this on a file that already has
                // the tables does not fail.
                db.o("CREATE TABLE IF NOT EXISTS `horoscope` (`id` INTEGER NOT NULL, `sign` TEXT, `period` TEXT, `date` TEXT, `date_at` INTEGER NOT NULL, `general` TEXT, `love` TEXT, `money` TEXT, `health` TEXT, `career` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
                db.o("CREATE INDEX IF NOT EXISTS `index_horoscope_period` ON `horoscope` (`period`)");
                // Only tips and infoday ids are AUTOINCREMENT. Horoscope rows must carry their own
                // id, which is the primary key.
                db.o("CREATE TABLE IF NOT EXISTS `tips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `body` TEXT, `date` TEXT, `date_at` INTEGER NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `infoday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `date_at` INTEGER NOT NULL, `is_open_horoscope` INTEGER NOT NULL, `is_open_affirmation_love` INTEGER NOT NULL, `is_open_affirmation_wealth` INTEGER NOT NULL, `is_open_affirmation_health` INTEGER NOT NULL, `is_open_ritual_love` INTEGER NOT NULL, `is_open_ritual_wealth` INTEGER NOT NULL, `is_open_ritual_health` INTEGER NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one master row, keyed 42, instead of adding a
                // duplicate each time.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14765f0b236b74f107026fac5b31ca88')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(k1.a_2 db) {
                h1.c_2.a(db);
            }

            // Checks the live schema against the definitions below, one table at a time, in the
            // order horoscope, tips, infoday. It returns on the first mismatch with both the
            // expected and the found description, and reports success only when all three match.
            @Override
            public final w_2.b_2 g(k1.a_2 db) {
                HashMap horoscopeColumns = new HashMap(11);
                // Each column entry must mirror its CREATE statement: name, type, and the true
                // flag exactly on NOT NULL columns. The fourth argument is 1 only for id, the
                // primary-key column.
                horoscopeColumns.put("id", new h1.d.a_2("id", "INTEGER", true, 1, null, 1));
                horoscopeColumns.put("sign", new h1.d.a_2("sign", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("period", new h1.d.a_2("period", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("date", new h1.d.a_2("date", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("date_at", new h1.d.a_2("date_at", "INTEGER", true, 0, null, 1));
                horoscopeColumns.put("general", new h1.d.a_2("general", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("love", new h1.d.a_2("love", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("money", new h1.d.a_2("money", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("health", new h1.d.a_2("health", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("career", new h1.d.a_2("career", "TEXT", false, 0, null, 1));
                horoscopeColumns.put("lang", new h1.d.a_2("lang", "TEXT", false, 0, null, 1));
                HashSet horoscopeForeignKeys = new HashSet(0);
                HashSet horoscopeIndices = new HashSet(1);
                // Expected index: non-unique, on period only, ascending, named as in the CREATE
                // INDEX statement.
                horoscopeIndices.add(new h1.d.d_2("index_horoscope_period", false, Arrays.asList("period"), Arrays.asList("ASC")));
                h1.d horoscopeExpected = new h1.d("horoscope", horoscopeColumns, horoscopeForeignKeys, horoscopeIndices);
                h1.d horoscopeFound = h1.d.a(db, "horoscope");
                if (!horoscopeExpected.equals(horoscopeFound)) {
                    return new w_2.b_2("horoscope(com.torlator.lovetest.room.horoscope.HoroscopeTable).\n Expected:\n" + horoscopeExpected + "\n Found:\n" + horoscopeFound, false);
                }
                HashMap tipsColumns = new HashMap(4);
                tipsColumns.put("id", new h1.d.a_2("id", "INTEGER", true, 1, null, 1));
                tipsColumns.put("body", new h1.d.a_2("body", "TEXT", false, 0, null, 1));
                tipsColumns.put("date", new h1.d.a_2("date", "TEXT", false, 0, null, 1));
                tipsColumns.put("date_at", new h1.d.a_2("date_at", "INTEGER", true, 0, null, 1));
                HashSet tipsForeignKeys = new HashSet(0);
                HashSet tipsIndices = new HashSet(0);
                h1.d tipsExpected = new h1.d("tips", tipsColumns, tipsForeignKeys, tipsIndices);
                h1.d tipsFound = h1.d.a(db, "tips");
                if (!tipsExpected.equals(tipsFound)) {
                    return new w_2.b_2("tips(com.torlator.lovetest.room.tip.TipTable).\n Expected:\n" + tipsExpected + "\n Found:\n" + tipsFound, false);
                }
                HashMap infoDayColumns = new HashMap(10);
                infoDayColumns.put("id", new h1.d.a_2("id", "INTEGER", true, 1, null, 1));
                infoDayColumns.put("date", new h1.d.a_2("date", "TEXT", false, 0, null, 1));
                infoDayColumns.put("date_at", new h1.d.a_2("date_at", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_horoscope", new h1.d.a_2("is_open_horoscope", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_affirmation_love", new h1.d.a_2("is_open_affirmation_love", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_affirmation_wealth", new h1.d.a_2("is_open_affirmation_wealth", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_affirmation_health", new h1.d.a_2("is_open_affirmation_health", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_ritual_love", new h1.d.a_2("is_open_ritual_love", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_ritual_wealth", new h1.d.a_2("is_open_ritual_wealth", "INTEGER", true, 0, null, 1));
                infoDayColumns.put("is_open_ritual_health", new h1.d.a_2("is_open_ritual_health", "INTEGER", true, 0, null, 1));
                HashSet infoDayForeignKeys = new HashSet(0);
                HashSet infoDayIndices = new HashSet(0);
                h1.d infoDayExpected = new h1.d("infoday", infoDayColumns, infoDayForeignKeys, infoDayIndices);
                h1.d infoDayFound = h1.d.a(db, "infoday");
                if (!infoDayExpected.equals(infoDayFound)) {
                    return new w_2.b_2("infoday(com.torlator.lovetest.room.infoday.InfoDayTable).\n Expected:\n" + infoDayExpected + "\n Found:\n" + infoDayFound, false);
                }
                return new w_2.b_2(null, true);
            }
        }, "14765f0b236b74f107026fac5b31ca88", "6fb8867ce4d1498dba6961e4a140d16c");
        Context context = config.b;
        String name = config.c;
        // A null context is rejected with IllegalArgumentException before any helper is opened.
        if (context != null) {
            return config.a.a(new j1.c_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap map = new HashMap();
        map.put(HoroscopeDao.class, Collections.emptyList());
        map.put(TipDao.class, Collections.emptyList());
        map.put(InfoDayDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final m d() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The table names passed here must match the ones created in a(). There are no shadow or
        // view tables.
        return new m(this, shadowTables, viewTables, "horoscope", "tips", "infoday");
    }

    @Override
    public final List f() {
        return Arrays.asList(new g1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends g1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final HoroscopeDao horoscopeDao() {
        // Double-checked creation: the volatile field lets the unlocked read return a fully built
        // instance, and the locked re-check stops two threads from creating two DAOs.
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
