/*
 * Drives FirstScreenActivity under Robolectric with a faked connection, advancing the main looper
 * by set amounts to move through the splash, sign list and processing fragments. Shared helpers
 * switch the network on or off, read the navigation host's current fragment and build the
 * activity. The remote config tests call ConfigTask.onComplete directly with an already completed
 * task, then check what lands in AppPrefs and that the splash is marked ready.
 */
package com.torlator.lovetest.screens.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.db.ConfigTask;
import data.horoscope.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    /**
     * Turning on sets a connected Wi-Fi NetworkInfo and adds Wi-Fi capabilities for the active
     * network, so a check through either API sees Wi-Fi. Turning off only clears the active
     * NetworkInfo.
     */
    static void connect(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        if (on) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    static Fragment current(FirstScreenActivity activity) {
        // Assumes the NavHostFragment is the activity's first fragment; its primary navigation
        // fragment is the destination on screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * The connection is set before setup, so it is already in place while the activity is created.
     */
    static FirstScreenActivity start(boolean online) {
        connect(online);
        return Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
    }

    @Test
    public void splashGivesWayToTheSignList() {
        FirstScreenActivity activity = start(true);
        assertTrue(current(activity) instanceof SplashFragment);
        // 3.5 s of looper time is enough for the splash to move on when online.
        idle(3500);
        assertTrue(current(activity) instanceof ChooseFromListSignFragment);
    }

    @Test
    public void tileStoresSignAndProcessingOpensMain() {
        FirstScreenActivity activity = start(true);
        idle(3500);
        activity.findViewById(R.id.scorpioSign).performClick();
        // A zero-length idle runs what the click posted without moving the clock.
        idle(0);
        assertEquals("scorpio", AppPrefs.getString("select_sign", ""));
        ProcessingFragment processing = (ProcessingFragment) current(activity);
        // Indexed by the percent shown, 0 to 100; each slot keeps the message seen at that
        // percent, and a later read overwrites an earlier one.
        String[] messages = new String[101];
        // At most 400 steps of 10 ms, about 4 s of looper time, stopping once "100%" shows. The
        // trailing "%" is cut off to get the index, so "45%" becomes slot 45.
        for (int i = 0; i < 400 && !"100%".contentEquals(processing.binding.percentText.getText()); i++) {
            idle(10);
            String percent = processing.binding.percentText.getText().toString();
            messages[Integer.parseInt(percent.substring(0, percent.length() - 1))] = processing.binding.messageText.getText().toString();
        }
        // The message changes at 15, 16, 45, 60 and 100 percent.
        assertEquals(activity.getString(R.string.calculateProcessingMsg1), messages[15]);
        assertEquals(activity.getString(R.string.calculateProcessingMsg2), messages[16]);
        assertEquals(activity.getString(R.string.calculateProcessingMsg3), messages[45]);
        assertEquals(activity.getString(R.string.calculateProcessingMsg4), messages[60]);
        assertEquals(activity.getString(R.string.calculateProcessingMsg5), messages[100]);
        // MainActivity is started within 100 ms after 100% is reached, and the first screen
        // finishes.
        idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutConnectionSplashShowsMessageAndRetryWorks() {
        FirstScreenActivity activity = start(false);
        SplashFragment splash = (SplashFragment) current(activity);
        // After 1.5 s offline, the no-connection text is shown.
        idle(1500);
        assertEquals(View.VISIBLE, splash.binding.noConnectionText.getVisibility());
        // A further 5 s offline still leaves the splash in place, so time alone does not move it
        // on.
        idle(5000);
        assertTrue(current(activity) instanceof SplashFragment);
        connect(true);
        // Retry works once the connection is back on, leading to the sign list like a normal
        // start.
        splash.binding.retryButton.performClick();
        idle(3500);
        assertTrue(current(activity) instanceof ChooseFromListSignFragment);
    }

    @Test
    public void backClosesTheFirstScreenExceptDuringProcessing() {
        FirstScreenActivity activity = start(true);
        idle(3500);
        activity.findViewById(R.id.leoSign).performClick();
        idle(0);
        // Back during processing is consumed and does not finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        // A second activity, left on the sign list, finishes on back.
        FirstScreenActivity other = start(true);
        idle(3500);
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    /**
     * Waits up to 100 rounds of a looper idle plus a 20 ms sleep, about 2 s, for the defaults to
     * be set. The config is returned whether or not that finished.
     */
    static FirebaseRemoteConfig remoteConfig(Map<String, Object> values) throws InterruptedException {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Task<Void> set = config.setDefaultsAsync(values);
        for (int i = 0; i < 100 && !set.isComplete(); i++) {
            idle(0);
            Thread.sleep(20);
        }
        return config;
    }

    @Test
    public void remoteConfigValuesAreStored() throws Exception {
        FirstScreenActivity activity = start(true);
        Map<String, Object> values = new HashMap<>();
        values.put("dm", "redirect.test");
        values.put("rest", "k1");
        values.put("em", 1L);
        values.put("do", 1L);
        SplashFragment splash = (SplashFragment) current(activity);
        // The values come back under an "rm_" prefix; "test_ask_question" is also expected to be 1
        // although it is not among the values given.
        new ConfigTask(0, remoteConfig(values), splash).onComplete(Tasks.forResult(true));
        assertEquals("redirect.test", AppPrefs.getString("rm_dm", ""));
        assertEquals("k1", AppPrefs.getString("rm_rest", ""));
        // AppPrefs.getInt takes the default, here -1, before the key.
        assertEquals(1, AppPrefs.getInt(-1, "rm_em"));
        assertEquals(1, AppPrefs.getInt(-1, "rm_do"));
        assertEquals(1, AppPrefs.getInt(-1, "test_ask_question"));
        assertTrue(splash.ready);
    }

    @Test
    public void failedRemoteConfigStillLetsTheSplashFinish() throws Exception {
        FirstScreenActivity activity = start(true);
        SplashFragment splash = (SplashFragment) current(activity);
        // A failed fetch leaves REMOTE_PARAMS_IS_SET false but still marks the splash ready, so it
        // moves on after 3.5 s.
        new ConfigTask(0, remoteConfig(new HashMap<>()), splash).onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(AppPrefs.getBoolean("REMOTE_PARAMS_IS_SET"));
        assertTrue(splash.ready);
        idle(3500);
        assertTrue(current(activity) instanceof ChooseFromListSignFragment);
    }
}
