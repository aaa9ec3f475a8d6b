/*
 * Sets up WorkManager with a default configuration when the provider is created, then schedules
 * HoroscopeProjectWorker as a unique periodic job named "HoroscopeProjectWorker" that repeats
 * every 15 minutes. The KEEP policy leaves an already scheduled job of that name untouched instead
 * of restarting its timer. Any error during scheduling is only logged, and onCreate reports
 * success in every case.
 */
package com.torlator.lovetest.provider;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import logging.AppLogger;

import provider.BaseContentProvider;

import text.TextBuilder;

public final class InitWorkManagerProvider extends BaseContentProvider {
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Configuration.Builder builder = new Configuration.Builder();
        // This runs outside the try, so a failure here propagates out of onCreate. It must come
        // before WorkManager.getInstance below, and WorkManager throws if initialize is called a
        // second time in the same process.
        WorkManager.initialize(context, builder.build());
        try {
            // 15 minutes is the shortest repeat interval WorkManager accepts for periodic work.
            PeriodicWorkRequest periodicWORKAppStatus = new PeriodicWorkRequest.Builder(HoroscopeProjectWorker.class, 15, TimeUnit.MINUTES).build();
            Intrinsics.checkNotNullExpressionValue(periodicWORKAppStatus, "Builder(HoroscopeProject\u2026\n                .build()");
            Context appContext = getContext();
            Intrinsics.checkNotNull(appContext);
            WorkManager workManager = WorkManager.getInstance(appContext);
            workManager.getClass();
            workManager.enqueueUniquePeriodicWork("HoroscopeProjectWorker", ExistingPeriodicWorkPolicy.KEEP, periodicWORKAppStatus);
        } catch (Throwable ex) {
            // The log line holds only the exception message, so the stack trace is not kept.
            AppLogger.log(TextBuilder.startWith("WorkManager: ").append(ex.getMessage()).toString());
        }
        return true;
    }
}
