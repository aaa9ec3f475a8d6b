/*
 * Sets up the first-run activity. It inflates the layout, requires the navigation container and
 * shows it, then tries to load tips from DatabaseProvider. A load failure is only logged. Finally
 * it hands the first fragment, if it is a NavHostFragment, to a back-press callback.
 */
package com.torlator.lovetest.screens.first;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.torlator.lovetest.R;

import data.horoscope.DatabaseProvider;

import databinding.ActivityFirstScreenBinding;

import kotlin.collections.CollectionsKt;

import logging.AppLogger;

import views.ViewUtils;

public final class FirstScreenActivity extends AppCompatActivity {

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View view = this.getLayoutInflater().inflate(R.layout.activity_first_screen, null, false);
		final FragmentContainerView navigationStart = (FragmentContainerView) ViewUtils.findChildViewById(view, R.id.navigationStart);
		if (navigationStart == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigationStart)));
		}
		final ActivityFirstScreenBinding binding = new ActivityFirstScreenBinding((ConstraintLayout) view, navigationStart);
		this.setContentView(binding.root);
		try {
			// Tips are loaded on the main thread during onCreate; any exception is caught so
			// startup still completes.
			new DatabaseProvider().loadTips();
		}
		catch (Exception value) {
			final StringBuilder sb = new StringBuilder();
			sb.append("tips load error: ");
			sb.append(value.getMessage());
			AppLogger.log(sb.toString());
		}
		// If there are no fragments or the first is not a NavHostFragment, null is passed and the
		// callback then ignores back presses.
		final Object first = CollectionsKt.firstOrNull(this.getSupportFragmentManager().getFragments());
		final NavHostFragment navHostReady = first instanceof NavHostFragment ? (NavHostFragment) first : null;
		// Registered with this activity as lifecycle owner, so it only receives back presses while
		// the activity is at least started.
		this.getOnBackPressedDispatcher().addCallback(this, new NavHostBackCallback(navHostReady, this));
	}
}
