package analytics;

import android.os.Bundle;

import com.torlator.lovetest.screens.AppMain;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import logging.AppLogger;

/**
 * Sends one named event to every report the screens make by hand.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name) {
        AppMain.Companion.getFirebaseAnalytics().logEvent(name, new Bundle());
        YandexMetrica.reportEvent(name, new HashMap<String, Object>());
        AppLogger.log("sendEvent - " + name);
    }
}
