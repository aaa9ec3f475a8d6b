package com.torlator.lovetest.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.torlator.lovetest.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import data.horoscope.AppPrefs;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    final MockWebServer server = new MockWebServer();
    /**
     * The status the server sends back; a test changes it before building the activity.
     */
    String questionStatus = "successful";
    String questionBody;
    /**
     * Counts requests to /question; a request the app never sends leaves it at 0.
     */
    int questions;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs each piece of work at once on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/question")) {
                    return new MockResponse().setResponseCode(404);
                }
                questions++;
                questionBody = request.getBody().readUtf8();
                return new MockResponse().setBody("{\"status\":\"" + questionStatus + "\"}");
            }
        });
        // The fixed address and port are where the requests are expected to arrive; start fails if
        // the port is already taken.
        server.start(InetAddress.getByName("127.0.0.1"), 18080);
        AppPrefs.putString("select_sign", "leo");
        // The success test finds this device id in the request body.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The scheduler handlers are reset so later tests get the default schedulers again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
    }

    /** Opens the question screen from home and fills both pages. */
    static QuestionTextFragment ask(MainActivity activity, String email) {
        activity.findViewById(R.id.astrologerQuestionBtn).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.questionText)).setText("Will I meet love?");
        // Next moves the pager to the email page; the text is typed into that page without idling.
        activity.findViewById(R.id.nextButton).performClick();
        ((EditText) activity.findViewById(R.id.emailText)).setText(email);
        activity.findViewById(R.id.sendButton).performClick();
        // The idle lets the send, the server's answer and the resulting screen change run to
        // completion.
        idle();
        return (QuestionTextFragment) current(activity);
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message view of the latest shown dialog, read through the platform's standard
        // message id.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void validEmailSendsQuestionAndShowsSuccess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionTextFragment fragment = ask(activity, "me@example.com");
        assertEquals(1, questions);
        assertTrue(questionBody.contains("me@example.com"));
        assertTrue(questionBody.contains("Will I meet love?"));
        assertTrue(questionBody.contains("device-1"));
        // On success the pager is hidden and the success screen shown in its place.
        assertEquals(View.GONE, fragment.binding.viewPager.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.successSendScreen.root.getVisibility());
        // Back from the success screen leads home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(current(activity) instanceof HomeFragment);
    }

    @Test
    public void badEmailShowsItsErrorAndSendsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ask(activity, "not-an-email");
        assertEquals(activity.getString(R.string.error_added_question_email), dialogMessage());
        // An invalid email stops the flow before any request reaches the server.
        assertEquals(0, questions);
    }

    @Test
    public void refusedQuestionShowsRequestError() {
        questionStatus = "error";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionTextFragment fragment = ask(activity, "me@example.com");
        assertEquals(1, questions);
        assertEquals(activity.getString(R.string.error_request), dialogMessage());
        // After a refused question the pager stays visible, so the user can try again.
        assertEquals(View.VISIBLE, fragment.binding.viewPager.getVisibility());
    }

    @Test
    public void okOpensRedirectLinkAndGoesHome() {
        AppPrefs.putString("rm_dm", "redirect.test");
        AppPrefs.putString("rm_rest", "k1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionTextFragment fragment = ask(activity, "me@example.com");
        fragment.binding.successSendScreen.buttonOk.performClick();
        idle();
        Intent redirect = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        // The link is built with rm_dm as the host and rm_rest as the key parameter of click.php.
        assertEquals("https://redirect.test/click.php?key=k1", redirect.getDataString());
        assertTrue(current(activity) instanceof HomeFragment);
    }

    @Test
    public void backStepsThroughPagesThenReturnsToTheHoroscope() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.readHoroscopeBtn).performClick();
        idle();
        activity.findViewById(R.id.filterLove).performClick();
        idle();
        activity.findViewById(R.id.astrologerQuestionBtn).performClick();
        idle();
        QuestionTextFragment fragment = (QuestionTextFragment) current(activity);
        activity.findViewById(R.id.nextButton).performClick();
        ViewPager2 pager = fragment.binding.viewPager;
        // Page 1 is the email page; the on-screen back button returns the pager to page 0 without
        // leaving the screen.
        assertEquals(1, pager.getCurrentItem());
        fragment.binding.back.performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        HoroscopeFragment horoscope = (HoroscopeFragment) current(activity);
        assertEquals("love", horoscope.category);
        // System back then returns to the horoscope, which keeps the love category and today's
        // period chosen earlier.
        assertEquals("today", horoscope.period);
    }
}
