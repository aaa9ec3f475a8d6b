package com.torlator.lovetest.room;

import app.db.v;

import app.horoscope.db.HoroscopeDao;

import infoday.InfoDayDao;

import tip.TipDao;

public abstract class AppDatabase extends v {
    /**
     * Assigned in AppMain.onCreate and stays null until that has run.
     */
    public static AppDatabase instance;

    public abstract HoroscopeDao horoscopeDao();

    public abstract TipDao tipDao();

    public abstract InfoDayDao infoDayDao();
}
