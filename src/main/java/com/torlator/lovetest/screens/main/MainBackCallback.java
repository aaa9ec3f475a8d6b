/*
 * Decides what back does in MainActivity, based on the type of each child fragment in the
 * navigation host.
 */
package com.torlator.lovetest.screens.main;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torlator.lovetest.R;

public final class MainBackCallback extends OnBackPressedCallback {
	
	public final NavHostFragment fragment;
	public final MainActivity activity;
	
	@Override
	public final void handleOnBackPressed() {
		final NavHostFragment navHostReady = this.fragment;
		// A missing host makes back a no-op, since the enabled callback replaces default handling.
		final boolean navHostReady2 = navHostReady != null;
		if (navHostReady2) {
			final MainActivity activity = this.activity;
			try {
				for (final Fragment fragment : navHostReady.getChildFragmentManager().getFragments()) {
					// From the horoscope screen, back returns home through a global action instead
					// of leaving the activity.
					if (fragment instanceof HoroscopeFragment) {
						activity.navigate(R.id.action_global_homeFragment, null);
					}
					else if (fragment instanceof QuestionTextFragment) {
						((QuestionTextFragment)fragment).goBack(activity);
					}
					else {
						// A loading screen ignores back, so the user cannot leave mid-load; any
						// fragment type not handled above finishes the activity.
						if (fragment instanceof LoaderFragment) {
							continue;
						}
						activity.finish();
					}
				}
			}
			catch (Exception ex) {
				// ignored
			}
		}
	}
	
	public MainBackCallback(final NavHostFragment fragment, final MainActivity activity) {
		// Enabled from the start, so every back press in MainActivity comes here; exceptions
		// inside are swallowed.
		super(true);
		this.fragment = fragment;
		this.activity = activity;
	}
}
