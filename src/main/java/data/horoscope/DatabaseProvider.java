package data.horoscope;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import api.HoroscopeApi;

import app.db.CursorTask;

import com.torlator.lovetest.room.AppDatabase;
import com.torlator.lovetest.screens.AppMain;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.AppLogger;

import network.HttpClientBuilder;

/**
 * Gives the shared local database and loads the tips for the current language into it.
 */
public final class DatabaseProvider {
    public AppDatabase database;

    public DatabaseProvider() {
        Context appContext = AppMain.instance;
        if(appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        if(AppDatabase.instance == null) {
            synchronized(Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(appContext.getApplicationContext(), AppDatabase.class, "love-story-db");
                builder.allowMainThreadQueries();
                AppDatabase.instance = builder.build();
            }
        }
        this.database = AppDatabase.instance;
    }

    /**
     * After a language change deletes the stored tips; when none is stored, fetches the tips for
     * the current language. The response arrives on the main thread.
     */
    public final void loadTips() {
        if(AppPrefs.getBoolean("CHANGE_LOCALE_LANG_TIPS")) {
            database.tipDao().deleteAll();
            AppPrefs.putBoolean("CHANGE_LOCALE_LANG_TIPS", false);
        }
        if(database.tipDao().count() > 0) {
            return;
        }
        String lang = Locale.getDefault().getLanguage();
        AppLogger.log("load tips " + lang);
        HoroscopeApi api = new HttpClientBuilder(4).build();
        api.getTips(lang).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new CursorTask(9)).subscribe(new TipsCountObserver(this));
    }
}
