package data.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlator.lovetest.room.AppDatabase;
import com.torlator.lovetest.screens.first.FirstScreenActivity;
import com.torlator.lovetest.screens.main.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeRepositoryTest {
    private ApiTestServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiTestServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** The main screen loads the horoscopes of the saved sign as it starts. */
    private static void startMainScreen() {
        AppPrefs.putString("select_sign", "leo");
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The first screen loads the tips as it starts. */
    private static void startFirstScreen() {
        Robolectric.buildActivity(FirstScreenActivity.class).setup();
    }

    @Test
    public void mainScreenStoresSevenDaysAndWeekMonthYear() {
        startMainScreen();
        List<String> rows = ApiTestServer.horoscopes();
        assertEquals(10, rows.size());
        assertEquals(7, Collections.frequency(rows, "leo day en"));
        assertTrue(rows.containsAll(Arrays.asList("leo week en", "leo month en", "leo year en")));
    }

    @Test
    public void secondStartStoresNothingNew() {
        startMainScreen();
        startMainScreen();
        assertEquals(10, ApiTestServer.horoscopes().size());
        // The week is stored and newer than its threshold, so it is not asked for again.
        assertEquals(1, api.requests.stream().filter(r -> r.contains("\"week\"")).count());
    }

    @Test
    public void languageChangeRefetchesHoroscopesAndTips() {
        startMainScreen();
        startFirstScreen();
        Locale.setDefault(new Locale("ru"));
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_HORO", true);
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_TIPS", true);
        startMainScreen();
        startFirstScreen();
        List<String> rows = ApiTestServer.horoscopes();
        assertEquals(10, rows.size());
        assertEquals(7, Collections.frequency(rows, "leo day ru"));
        assertTrue(AppDatabase.instance.tipDao().getRandomTip().text.startsWith("ru tip"));
        assertEquals(2, AppDatabase.instance.tipDao().count());
    }

    @Test
    public void unsuccessfulStatusStoresNothing() {
        api.status = "error";
        startMainScreen();
        startFirstScreen();
        assertEquals(5, api.requests.size());
        assertEquals(0, ApiTestServer.horoscopes().size());
        assertEquals(0, AppDatabase.instance.tipDao().count());
    }

    @Test
    public void firstScreenStoresTips() {
        startFirstScreen();
        startFirstScreen();
        assertEquals(Collections.singletonList("/tips?lang=en "), api.requests);
        assertEquals(2, AppDatabase.instance.tipDao().count());
    }
}
