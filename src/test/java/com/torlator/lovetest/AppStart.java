/*
 * Walks the app screen by screen under Robolectric. The work-manager provider is set up first and
 * the launcher activity built. Then each of 40 steps idles the main looper 250 ms, covering 10
 * seconds in total. Each step switches to any activity the current one started and prints the
 * current activity's name with its visible texts whenever that line differs from the last one
 * printed.
 */
package com.torlator.lovetest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlator.lovetest.provider.InitWorkManagerProvider;
import com.torlator.lovetest.screens.first.FirstScreenActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, not a test: does the host's part (the manifest's AppMain is already running,
 * the provider is created, the launcher activity built), runs the main looper on, and prints what
 * each screen shows. Left out of the plain test run; README: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // The provider is created before the first activity, as the host does at start-up.
        Robolectric.setupContentProvider(InitWorkManagerProvider.class, "com.torlator.lovetest.workmanager-init");
        Activity activity = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        String shown = "";
        for (int step = 0; step < 40; step++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent without a component is skipped, so the loop stays on the current activity.
            if (next != null && next.getComponent() != null) {
                // The earlier activity is not destroyed; from here on only the newest one is read.
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            // For example "FirstScreenActivity: first text | second text", with texts in
            // depth-first view order.
            String screen = activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
            // A screen that stays the same across steps prints once.
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked, so nothing here verifies that the class really extends
            // Activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, buttons included, contributes its text; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
