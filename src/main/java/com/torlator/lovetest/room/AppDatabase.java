/*
 * Room database exposing one DAO per table; the static instance field holds the shared database
 * that AppMain builds at startup.
 */
package com.torlator.lovetest.room;

import androidx.room.RoomDatabase;

import app.horoscope.db.HoroscopeDao;

import infoday.InfoDayDao;

import tip.TipDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract HoroscopeDao horoscopeDao();

    public abstract TipDao tipDao();

    public abstract InfoDayDao infoDayDao();
}
