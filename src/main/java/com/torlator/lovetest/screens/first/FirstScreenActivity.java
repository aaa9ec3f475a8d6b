package com.torlator.lovetest.screens.first;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import collections.CollectionHelpers;

import com.torlator.lovetest.R;

import data.horoscope.DatabaseProvider;

import logging.AppLogger;

import views.ViewUtils;

public final class FirstScreenActivity extends BaseActivity {

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent; setContentView attaches it.
		final View view = this.getLayoutInflater().inflate(R.layout.activity_first_screen, null, false);
		final FragmentContainerView navigationStart = (FragmentContainerView) ViewUtils.findChildViewById(view, R.id.navigationStart);
		if (navigationStart == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navigationStart)));
		}
		final k_2 binding = new k_2((ConstraintLayout) view, navigationStart);
		this.setContentView((ConstraintLayout) binding.a);
		// A tips load failure is only logged, and the screen still opens.
		try {
			new DatabaseProvider().loadTips();
		}
		catch (Exception value) {
			final StringBuilder sb = new StringBuilder();
			sb.append("tips load error: ");
			sb.append(value.getMessage());
			AppLogger.log(sb.toString());
		}
		// Takes the first fragment of the support manager as the nav host. If it is something
		// else, or there is none, null is passed and back presses do nothing.
		final Object first = CollectionHelpers.firstOrNull(this.getSupportFragmentManager().c.g());
		final NavHostFragment navHostReady = first instanceof NavHostFragment ? (NavHostFragment) first : null;
		g.a(this, new NavHostBackCallback(navHostReady, this));
	}
}
