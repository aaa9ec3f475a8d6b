package data.horoscope;

import android.database.Cursor;

import com.torlator.lovetest.room.AppDatabase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The API at the address api_base_url names, answering from the request: seven daily items or
 * one item for a longer period, ids from sign, period, date and language; two tips per language.
 * RxJava runs on the test thread while it is started.
 */
public final class ApiTestServer extends Dispatcher {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    public final MockWebServer server = new MockWebServer();
    public final List<String> requests = new ArrayList<>();
    public String status = "successful";
    private final Locale locale = Locale.getDefault();

    public ApiTestServer start() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        AppDatabase.instance = null;
        AppPrefs.prefs.edit().clear().commit();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 18080);
        return this;
    }

    public void stop() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        AppDatabase.instance.close();
        AppDatabase.instance = null;
        Locale.setDefault(locale);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String body = request.getBody().readUtf8();
        requests.add(request.getPath() + " " + body);
        if (request.getPath().startsWith("/tips")) {
            String lang = request.getRequestUrl().queryParameter("lang");
            return json("{\"status\":\"" + status + "\",\"tips\":[\"" + lang + " tip 1\",\"" + lang + " tip 2\"]}");
        }
        String sign = field(body, "sign"), period = field(body, "period"), date = field(body, "date"), lang = field(body, "lang");
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < (period.equals("day") ? 7 : 1); i++) {
            String day = LocalDate.parse(date, DATE).plusDays(i).format(DATE);
            long id = (sign + period + day + lang).hashCode() & 0x7fffffffL;
            items.append(i == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"period\":\"").append(period)
                    .append("\",\"date\":\"").append(day).append("\",\"general\":\"g\",\"love\":\"l\",\"money\":\"m\",\"health\":\"h\",\"career\":\"c\"}");
        }
        return json("{\"status\":\"" + status + "\",\"items\":[" + items + "]}");
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** The stored horoscope rows as "sign period lang" lines, one per row. */
    public static List<String> horoscopes() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = AppDatabase.instance.query("SELECT sign, period, lang FROM horoscope ORDER BY date_at", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
            }
        }
        return rows;
    }
}
