package com.torlator.lovetest.provider;

import android.content.Context;

import cb.g_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import logging.AppLogger;

import provider.BaseContentProvider;

import s1.o_2;
import s1.r_2;

import t1.f_2;
import t1.j_2;

import util.TextBuilder;

public final class InitWorkManagerProvider extends BaseContentProvider {
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        g_2.c(context);
        androidx.work.a_2.a_3 builder = new androidx.work.a_2.a_3();
        j_2.c(context, new androidx.work.a_2(builder));
        // Any failure while building or enqueuing the periodic work is caught and only its message
        // is logged, so a scheduling error never stops this provider from being created.
        try {
            r_2 periodicWORKAppStatus = new o_2.a_2(TimeUnit.MINUTES).a();
            g_2.e("Builder(HoroscopeProject\u2026\n                .build()", periodicWORKAppStatus);
            Context appContext = getContext();
            g_2.c(appContext);
            j_2 workManager = j_2.b(appContext);
            workManager.getClass();
            new f_2(workManager, "HoroscopeProjectWorker", 2, Collections.singletonList((o_2) periodicWORKAppStatus)).a();
        } catch (Throwable ex) {
            AppLogger.log(TextBuilder.of("WorkManager: ").append(ex.getMessage()).toString());
        }
        // Returns true even when the scheduling above failed.
        return true;
    }
}
