package com.torlator.lovetest.provider;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import data.horoscope.AppPrefs;
import data.horoscope.DatabaseProvider;
import data.horoscope.HoroscopeRepository;

import logging.AppLogger;

/**
 * The periodic background refresh: the horoscopes for the saved sign and the tips, as the main
 * and first screens load them.
 */
public final class HoroscopeProjectWorker extends Worker {
    public HoroscopeProjectWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        AppLogger.log("HoroscopeProjectWorker doWork");
        new HoroscopeRepository(AppPrefs.getString("select_sign", "")).loadHoroscopes();
        new DatabaseProvider().loadTips();
        return Result.success();
    }
}
