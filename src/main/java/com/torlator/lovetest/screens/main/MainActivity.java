/*
 * Hosts the main navigation graph. onCreate inflates and checks the container, then loads
 * horoscopes for the sign saved under "select_sign", logging any failure. It then registers
 * MainBackCallback with the NavHostFragment. navigate finds the NavController by walking up from
 * the container view, then performs the given destination with its arguments.
 */
package com.torlator.lovetest.screens.main;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;

import com.torlator.lovetest.R;

import data.horoscope.AppPrefs;
import data.horoscope.HoroscopeRepository;

import logging.AppLogger;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import navigation.ParentViewFunction;
import navigation.ViewNavControllerFunction;

import views.ViewUtils;

public final class MainActivity extends AppCompatActivity {
	
	public static final int DEFAULT_VALUE = 0;
	
	/**
	 * Throws IllegalArgumentException, or the platform's own exception on API 28+, if the
	 * container is missing. Throws IllegalStateException if no view from the container up through
	 * its parents has a NavController.
	 */
	public final void navigate(final int destId, final Bundle args) {
		final View view;
		// requireViewById exists from API 28; the else branch gives the same throw-on-missing
		// behaviour on older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			view = ActivityCompat.requireViewById(this, R.id.navigationMain);
		} else {
			view = findViewById(R.id.navigationMain);
			if (view == null) {
				throw new IllegalArgumentException("ID does not reference a View inside this Activity");
			}
		}
		// Walk up the view's parents and take the first NavController found
		final Sequence<View> parents = SequencesKt.generateSequence(view, ParentViewFunction.INSTANCE);
		final ViewNavControllerFunction transform = ViewNavControllerFunction.INSTANCE;
		final Sequence<NavController> controllers = SequencesKt.filterNotNull(SequencesKt.map(parents, transform));
		final Iterator<NavController> iterator = controllers.iterator();
		// The sequence is lazy, so it stops at the first view that yields a controller.
		final NavController navController = !iterator.hasNext() ? null : iterator.next();
		if (navController == null) {
			throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362181");
		}
		navController.navigate(destId, args);
	}
	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View inflate = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
		// The lookup only verifies the container exists; the result is not kept.
		if (((FragmentContainerView) ViewUtils.findChildViewById(inflate, R.id.navigationMain)) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.navigationMain)));
		}
		this.setContentView((ConstraintLayout)inflate);
		try {
			// An empty string is passed when no sign has been saved.
			final String string = AppPrefs.getString("select_sign", "");
			new HoroscopeRepository(string).loadHoroscopes();
		}
		catch (Exception value) {
			final StringBuilder sb = new StringBuilder();
			sb.append("horoscope load error: ");
			sb.append(value.getMessage());
			AppLogger.log(sb.toString());
		}
		final Object first = CollectionsKt.firstOrNull(this.getSupportFragmentManager().getFragments());
		// A null host is passed when the first fragment is not a NavHostFragment; the callback
		// then ignores back presses.
		final NavHostFragment navHostReady = first instanceof NavHostFragment ? (NavHostFragment) first : null;
		this.getOnBackPressedDispatcher().addCallback(this, new MainBackCallback(navHostReady, this));
	}
}
