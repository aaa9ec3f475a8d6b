/*
 * Serves two roles chosen by entry point: as a completion listener it applies a Firebase Remote
 * Config fetch, and as a Callable it runs a store operation selected by kind_. On completion it
 * reads four remote values and compares each with the copy kept in AppPrefs. Each changed value is
 * saved and reported to Yandex Metrica, Firebase Analytics and the app log. The em value also
 * picks a question variant. Success and failure both end by marking the splash fragment ready and
 * recording in REMOTE_PARAMS_IS_SET whether remote values were applied.
 */
package app.db;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.first.SplashFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import analytics.EventLogger;
import events.Event;
import logging.AppLogger;
import metrics.Failure;
import data.horoscope.AppPrefs;
import app.random.impl.RandomBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import store.Store;

public final class ConfigTask implements OnCompleteListener, Callable {
  public final int kind_;
  /**
   * receiver and argument are cast per entry point: onComplete expects a FirebaseRemoteConfig and
   * a SplashFragment, while call expects a Store with either an Event or a map of counts.
   */
  public final Object receiver;
  public final Object argument;

  public ConfigTask(int kind, Object receiver, Object argument) {
    kind_ = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  /**
   * kind_ is not read here, so any instance whose receiver and argument have the listener's types
   * works.
   */
  @Override public void onComplete(Task task) {
    final FirebaseRemoteConfig mFBRemoteConfig = (FirebaseRemoteConfig)receiver;
    SplashFragment fragment = (SplashFragment)argument;
    int access = SplashFragment.ID;
    if (task.isSuccessful()) {
      final String rm_dm = mFBRemoteConfig.getString("dm");
      final String rm_rest = mFBRemoteConfig.getString("rest");
      final int rm_em = (int) mFBRemoteConfig.getLong("em");
      final int rm_do = (int) mFBRemoteConfig.getLong("do");

      SharedPreferences pref_ = AppPrefs.prefs;
      // Stored strings default to empty and stored ints to -1, so on a first run any non-empty
      // string or any int other than -1 counts as changed; for example, a remote em of 0 against
      // the missing key's -1 is saved.
      boolean isDifRmDm = !Intrinsics.areEqual(rm_dm, AppPrefs.getString("rm_dm", ""));
      boolean isDifRmRest = !Intrinsics.areEqual(rm_rest, AppPrefs.getString("rm_rest", ""));
      boolean isDifEm = rm_em != AppPrefs.getInt(-1, "rm_em");
      boolean isDifDo = rm_do != AppPrefs.getInt(-1, "rm_do");
      // Saving comes before reporting, and the catch covers only the reporting, so a failure in
      // either analytics call still leaves the new value stored and still reaches the log line.
      // The Firebase event name joins key and value with an underscore, such as rm_dm_ followed by
      // the value.
      if (isDifRmDm) {
        AppPrefs.putString("rm_dm", rm_dm);
        try {
          final Map<String, Object> params = new HashMap<String, Object>();
          params.put("remote", rm_dm);
          YandexMetrica.reportEvent("rm_dm", params);
          AppMain app = AppMain.instance;
          FirebaseAnalytics firebaseAnalytics = AppMain.Companion.getFirebaseAnalytics();
          firebaseAnalytics.logEvent("rm_dm" + '_' + rm_dm, new Bundle());
        }
        catch (Exception e) {

        }
        AppLogger.log("rm_dm");
      }
      if (isDifRmRest) {
        AppPrefs.putString("rm_rest", rm_rest);
        try {
          final Map<String, Object> params2 = new HashMap<String, Object>();
          params2.put("remote", rm_rest);
          YandexMetrica.reportEvent("rm_rest", params2);
          AppMain app = AppMain.instance;
          FirebaseAnalytics firebaseAnalytics = AppMain.Companion.getFirebaseAnalytics();
          firebaseAnalytics.logEvent("rm_rest" + '_' + rm_rest, new Bundle());
        }
        catch (Exception e2) {
        }
        AppLogger.log("rm_rest");
      }
      if (isDifEm) {
        AppPrefs.putInt(rm_em, "rm_em");
        try {
          final Map<String, Object> params2 = new HashMap<>();
          params2.put("remote", rm_em);
          YandexMetrica.reportEvent("rm_em", params2);
          AppMain app = AppMain.instance;
          FirebaseAnalytics firebaseAnalytics = AppMain.Companion.getFirebaseAnalytics();
          firebaseAnalytics.logEvent("rm_em" + '_' + rm_em, new Bundle());
        }
        catch (Exception unused) {

        }
        AppLogger.log("rm_em");

        // The value is read back after the put, with 0 as default. 0 and 1 choose the
        // without-email and with-email variant directly, and 2 lets the parity of a random number
        // drawn over 999..9999 decide, so 1234 gives variant 0. Any other value sets nothing. The
        // choice is logged and stored in test_ask_question.
        switch (AppPrefs.getInt(0, "rm_em")) {
        case 0:
          EventLogger.logEvent("test_ask_question_without_email");

          AppPrefs.putInt(0, "test_ask_question");
          break;
        case 1:
          EventLogger.logEvent("test_ask_question_with_email");

          AppPrefs.putInt(1, "test_ask_question");
          break;
        case 2:
          int rand = AppLogger.randomIn(RandomBase.DEFAULT, new IntRange(999, 9999));
          switch (rand % 2) {
          case 0:
            EventLogger.logEvent("test_ask_question_without_email");

            AppPrefs.putInt(0, "test_ask_question");
            break;
          case 1:
            EventLogger.logEvent("test_ask_question_with_email");

            AppPrefs.putInt(1, "test_ask_question");
            break;
          }
        }
      }
      if (isDifDo) {
        AppPrefs.putInt(rm_do, "rm_do");
        try {
          final Map<String, Object> params3 = new HashMap<String, Object>();
          params3.put("remote", rm_do);
          YandexMetrica.reportEvent("rm_do", params3);
          AppMain app = AppMain.instance;
          FirebaseAnalytics firebaseAnalytics = AppMain.Companion.getFirebaseAnalytics();
          firebaseAnalytics.logEvent("rm_do" + '_' + rm_do, new Bundle());
        }
        catch (Exception unused) {
        }
        AppLogger.log("rm_do");
      }
      // ready is set only after all four values have been compared and saved.
      fragment.ready = true;
      AppPrefs.putBoolean("REMOTE_PARAMS_IS_SET", true);
    }
    else {
      // The fragment is marked ready even when the fetch fails, with the flag stored as false
      // instead.
      fragment.ready = true;
      SharedPreferences pref_2 = AppPrefs.prefs;
      AppPrefs.putBoolean("REMOTE_PARAMS_IS_SET", false);
      AppMain app = AppMain.instance;
      AppMain.Companion.getFirebaseAnalytics().logEvent("fail_remote_config", new Bundle());
      YandexMetrica.reportEvent("fail_remote_config", new HashMap<>());
      AppLogger.log("sendEvent - fail_remote_config");
      AppLogger.log("не получили ремоут");
    }
  }
  /**
   * kind_ 2 inserts the Event through the store's dao_ and returns that result. Every other kind
   * treats argument as a map of key to count, calls reject with code INVALID_PAYLOD for each entry
   * and returns null. An empty map makes no calls.
   */
  @Override public Object call() {
    switch (kind_) {
    case 2:
      final Event event_made = (Event)argument;
      final Store store_0 = (Store)receiver;
      return store_0.dao_.insert(event_made);
    default:
      final Map<String, Integer> failures = (Map<String, Integer>)argument;
      final Store store_2 = (Store)receiver;
      final Set<Map.Entry<String, Integer>> set_ = failures.entrySet();
      final Iterator<Map.Entry<String, Integer>> iter_ = set_.iterator();
      while (iter_.hasNext()) {
        final Map.Entry<String, Integer> entry_key_ = iter_.next();
        store_2.failures.reject(entry_key_.getValue(), Failure.Code.INVALID_PAYLOD, entry_key_.getKey());
      }
      return null;
    }
  }
}
