/*
 * Keeps local horoscope rows for one sign and language filled from a remote API. loadHoroscopes
 * checks four periods (day, week, month and year). For each one it asks the DAO for a count
 * against a date threshold and calls fetchHoroscope when the count is too low. fetchHoroscope runs
 * the request on the IO scheduler and handles the reply on the main thread, inserting items whose
 * id is not yet stored. All instances share one Room database through AppDatabase.instance, built
 * on first use with main-thread queries allowed.
 */
package data.horoscope;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import api.HoroscopeApi;

import app.db.OrdinalTask;

import app.horoscope.db.HoroscopeTable;

import logging.AppLogger;

import com.torlator.lovetest.room.AppDatabase;
import com.torlator.lovetest.screens.AppMain;

import dto.HoroscopeItem;
import dto.HoroscopeRequest;
import dto.HoroscopeResponse;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import network.HttpClientBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class HoroscopeRepository {
    /**
     * Taken from the shared AppDatabase.instance at construction; every DAO call here goes through
     * it.
     */
    public AppDatabase database;
    /**
     * Language code of the default locale at construction. It is sent with each request and stored
     * with each inserted row, so a later locale change is not seen by this object.
     */
    public String language;
    public String sign;

    /**
     * Needs AppMain.instance to be set; otherwise the Kotlin uninitialized-property exception is
     * thrown before any database work. The database is built only when AppDatabase.instance is
     * still null, inside a lock on the AppDatabase Kotlin class object.
     */
    public HoroscopeRepository(String sign) {
        this.sign = sign;
        this.language = Locale.getDefault().getLanguage();
        Context appContext = AppMain.instance;
        if(appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        Context context = appContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "AppMain.getInstance().applicationContext");
        if(AppDatabase.instance == null) {
            synchronized(Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "love-story-db");
                // Lets DAO calls run on the main thread, which is where onSuccess performs its
                // lookups and inserts.
                builder.allowMainThreadQueries();
                AppDatabase.instance = builder.build();
            }
        }
        this.database = AppDatabase.instance;
    }

    /**
     * Returns as soon as the request is subscribed. Rows are inserted later, so counts read right
     * after this call do not include them. Failures while building the client or subscribing are
     * caught and logged here; failures of the request itself reach onError, which only logs.
     */
    public final void fetchHoroscope(HoroscopeRequest request) {
        try {
            HoroscopeApi api = new HttpClientBuilder(4).build();
            Intrinsics.checkNotNull(api);
            Maybe<HoroscopeResponse> observable = api.getHoroscope(request).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            if(scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // Replies are delivered on the main thread, so the DAO work in onSuccess runs there.
            Maybe<HoroscopeResponse> observedOnMain = observable.observeOn(scheduler);
            observedOnMain.doOnError(new OrdinalTask(9)).subscribe(new DisposableMaybeObserver<HoroscopeResponse>() {
                @Override
                public final void onComplete() {
                }

                @Override
                public final void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    AppLogger.log("onError asyncLoadHoroscope: " + e.getMessage());
                }

                @Override
                public final void onSuccess(HoroscopeResponse response) {
                    try {
                        HoroscopeRepository repository = HoroscopeRepository.this;
                        Intrinsics.checkNotNullParameter(response, "response");
                        // A reply whose status is not "successful", or that has no items, is
                        // dropped without any log.
                        if(Intrinsics.areEqual(response.status(), "successful") && response.items().size() > 0) {
                            for(Object element: response.items()) {
                                HoroscopeItem item = (HoroscopeItem)element;
                                AppDatabase db = repository.database;
                                Intrinsics.checkNotNull(db);
                                // Items already stored under the same id are skipped, so fetching
                                // the same period again does not duplicate rows.
                                if(db.horoscopeDao().findById(item.id()) == null) {
                                    // The item date must be in dd.MM.yyyy form; a ParseException
                                    // escapes onSuccess through rethrow. getTime supplies the
                                    // millisecond value stored next to the original text.
                                    Date date = new SimpleDateFormat("dd.MM.yyyy").parse(item.date());
                                    HoroscopeTable table = new HoroscopeTable(item.id(), repository.sign, item.period(), item.date(), date.getTime(), item.general(), item.love(), item.money(), item.health(), item.career(), repository.language);
                                    db = repository.database;
                                    Intrinsics.checkNotNull(db);
                                    db.horoscopeDao().insertHoroscope(table);
                                }
                            }
                        }
                    }
                    catch(Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                // Rethrows a checked exception (such as a date parse failure) without declaring it.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T)thrown;
                }
            });
        }
        catch(Exception exception) {
            AppLogger.log("catch asyncLoadHoroscope: " + exception.getMessage());
        }
    }

    /**
     * Issues at most one fetch per period per call. Because each fetch is asynchronous, a second
     * call made before replies arrive still sees the old counts and requests again.
     */
    public final void loadHoroscopes() {
        // Three days in milliseconds; both week branches assign the same value, which then sets
        // the month and year thresholds.
        long offset;
        SharedPreferences prefs = AppPrefs.prefs;
        // When the flag is set, deleteAll runs before any count and the flag is reset to false, so
        // this happens once per flag.
        if(AppPrefs.getBoolean("CHANGE_LOCALE_LANG_HORO")) {
            AppDatabase db = this.database;
            Intrinsics.checkNotNull(db);
            db.horoscopeDao().deleteAll();
            AppPrefs.putBoolean("CHANGE_LOCALE_LANG_HORO", false);
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        // Yesterday's day of month. On the 1st it is 0, which the lenient default Calendar rolls
        // back to the last day of the previous month.
        int previousDay = calendar.get(5) - 1;
        // Only the date moves back and the time of day is kept, so the day threshold is the same
        // clock time yesterday.
        calendar.set(year, month, previousDay);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        AppDatabase dayDatabase = this.database;
        Intrinsics.checkNotNull(dayDatabase);
        long dayCount = dayDatabase.horoscopeDao().countNewerThan(this.sign, "day", calendar.getTimeInMillis());
        AppLogger.log("find " + dayCount + " for day " + format.format(calendar.getTime()));
        // Fewer than 7 counted day rows triggers one day request dated yesterday.
        if(dayCount < 7L) {
            AppLogger.log("load for day " + format.format(calendar.getTime()));
            String dayText = format.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dayText, "sdf.format(calendar.time)");
            AppLogger.log(this.sign + " day " + dayText + " " + this.language + " 7");
            this.fetchHoroscope(new HoroscopeRequest(this.sign, "day", dayText, this.language));
        }
        Calendar weekCalendar = Calendar.getInstance();
        weekCalendar.set(year, month, previousDay);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time becomes
        // midnight. Field 7 is DAY_OF_WEEK and 2 is MONDAY, which gives the Monday of the week
        // holding yesterday, with week bounds set by the default locale.
        weekCalendar.set(11, 0);
        weekCalendar.clear(12);
        weekCalendar.clear(13);
        weekCalendar.clear(14);
        weekCalendar.set(7, 2);
        AppDatabase weekDatabase = this.database;
        Intrinsics.checkNotNull(weekDatabase);
        // 0x3F480 is 259200 seconds (three days); offset later holds the same in milliseconds.
        long weekCount = weekDatabase.horoscopeDao().countNewerThan(this.sign, "week", weekCalendar.getTimeInMillis() - ((long)0x3F480) * 1000L);
        AppLogger.log("find " + weekCount + " for week " + format.format(weekCalendar.getTime()));
        // A week request, dated with that Monday, is sent only when no week row is counted.
        if(weekCount < 1L) {
            String weekText = format.format(weekCalendar.getTime());
            Intrinsics.checkNotNullExpressionValue(weekText, "sdf.format(calendarWeek.time)");
            AppLogger.log("load for week " + weekText);
            offset = 259200000L;
            this.fetchHoroscope(new HoroscopeRequest(this.sign, "week", weekText, this.language));
        }
        else {
            offset = 259200000L;
        }
        AppDatabase monthDatabase = this.database;
        Intrinsics.checkNotNull(monthDatabase);
        // The month and year thresholds are yesterday at the current clock time minus three days,
        // not a period boundary.
        if(monthDatabase.horoscopeDao().countNewerThan(this.sign, "month", calendar.getTimeInMillis() - offset) < 1L) {
            AppLogger.log("load for month");
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.set(year, month, previousDay);
            // Reading the fields first settles the rolled date. When today is the 1st, this gives
            // the 1st of the previous month.
            monthCalendar.set(monthCalendar.get(1), monthCalendar.get(2), 1);
            String monthText = format.format(monthCalendar.getTime());
            Intrinsics.checkNotNullExpressionValue(monthText, "sdf.format(calendarMonth.time)");
            this.fetchHoroscope(new HoroscopeRequest(this.sign, "month", monthText, this.language));
        }
        AppDatabase yearDatabase = this.database;
        Intrinsics.checkNotNull(yearDatabase);
        if(yearDatabase.horoscopeDao().countNewerThan(this.sign, "year", calendar.getTimeInMillis() - offset) < 1L) {
            AppLogger.log("load for year");
            Calendar yearCalendar = Calendar.getInstance();
            yearCalendar.set(year, month, previousDay);
            // Month 0 is January, so this is the 1st of January of yesterday's year; when today is
            // the 1st of January, it is the previous year's.
            yearCalendar.set(yearCalendar.get(1), 0, 1);
            String yearText = format.format(yearCalendar.getTime());
            Intrinsics.checkNotNullExpressionValue(yearText, "sdf.format(calendarYear.time)");
            this.fetchHoroscope(new HoroscopeRequest(this.sign, "year", yearText, this.language));
        }
    }
}
