/*
 * Handles back presses for FirstScreenActivity by checking the child fragments of its navigation
 * host.
 */
package com.torlator.lovetest.screens.first;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class NavHostBackCallback extends OnBackPressedCallback {
	
	public final NavHostFragment fragment;
	public final FirstScreenActivity activity;
	
	@Override
	public final void handleOnBackPressed() {
		final NavHostFragment navHostReady = this.fragment;
		// With no host, the press is consumed and nothing happens, because the enabled callback
		// blocks default handling.
		final boolean navHostReady2 = navHostReady != null;
		if (navHostReady2) {
			final FirstScreenActivity activity = this.activity;
			try {
				// Back from any screen other than processing closes the activity
				for (final Fragment fragment : navHostReady.getChildFragmentManager().getFragments()) {
					// finish is called once for each matching child, and any exception from the
					// fragment manager is swallowed.
					if (!(fragment instanceof ProcessingFragment)) {
						activity.finish();
					}
				}
			}
			catch (Exception ex) {
				// ignored
			}
		}
	}
	
	public NavHostBackCallback(final NavHostFragment fragment, final FirstScreenActivity activity) {
		// Enabled from creation, so this callback takes every back press in place of the system
		// default.
		super(true);
		this.fragment = fragment;
		this.activity = activity;
	}
}
