/*
 * Shows a grid of zodiac sign tiles and wires each tile to a click listener. onCreateView inflates
 * the layout, checks that every required child view exists and keeps them in a binding.
 * onViewCreated reads that binding, so it must run after onCreateView has succeeded. It first
 * reports a "choose_screen_show" event, then gives each tile a listener built from this fragment
 * and an index. navigateToProcessing is public so code outside this class can move to the
 * processing screen.
 */
package com.torlator.lovetest.screens.first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;

import databinding.ChooseFromListSignBinding;

import java.util.HashMap;

import app.startup.ChooseListClickListener;
import app.startup.PiscesLeoSagittariusClickListener;
import app.startup.SignAndHoroscopeClickListener;
import app.startup.WaterSignClickListener;

import logging.AppLogger;

import androidx.navigation.NavController;

import views.ViewUtils;

public final class ChooseFromListSignFragment extends Fragment {
	
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Null until onCreateView returns; onViewCreated dereferences it without a check.
	 */
	public ChooseFromListSignBinding binding;
	
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_choose_from_list_sign, container, false);
		// i always holds the ID being looked up, so the exception below names the first missing
		// view. For example, if leoSign is absent, i is R.id.leoSign when the nesting falls
		// through.
		int i = R.id.aquariusSign;
		final LinearLayout aquariusSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.aquariusSign);
		if (aquariusSign != null) {
			i = R.id.ariesSign;
			final LinearLayout ariesSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ariesSign);
			if (ariesSign != null) {
				i = R.id.cancerSign;
				final LinearLayout cancerSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.cancerSign);
				if (cancerSign != null) {
					i = R.id.capricornSign;
					final LinearLayout capricornSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.capricornSign);
					if (capricornSign != null) {
						i = R.id.geminiSign;
						final LinearLayout geminiSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.geminiSign);
						if (geminiSign != null) {
							i = R.id.items;
							// The grid must exist for the view to inflate, but it is not passed
							// into the binding.
							final GridLayout items = (GridLayout) ViewUtils.findChildViewById(view, R.id.items);
							if (items != null) {
								i = R.id.leoSign;
								final LinearLayout leoSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.leoSign);
								if (leoSign != null) {
									i = R.id.libraSign;
									final LinearLayout libraSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.libraSign);
									if (libraSign != null) {
										i = R.id.piscesSign;
										final LinearLayout piscesSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.piscesSign);
										if (piscesSign != null) {
											i = R.id.sagittariusSign;
											final LinearLayout sagittariusSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.sagittariusSign);
											if (sagittariusSign != null) {
												i = R.id.scorpioSign;
												final LinearLayout scorpioSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.scorpioSign);
												if (scorpioSign != null) {
													i = R.id.taurusSign;
													final LinearLayout taurusSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.taurusSign);
													if (taurusSign != null) {
														i = R.id.title;
														final TextView title = (TextView) ViewUtils.findChildViewById(view, R.id.title);
														if (title != null) {
															i = R.id.title2;
															final TextView title2 = (TextView) ViewUtils.findChildViewById(view, R.id.title2);
															if (title2 != null) {
																i = R.id.virgoSign;
																final LinearLayout virgoSign = (LinearLayout) ViewUtils.findChildViewById(view, R.id.virgoSign);
																if (virgoSign != null) {
																	// Assumes the layout root is a ConstraintLayout; any
																	// other root type throws ClassCastException here.
																	final ConstraintLayout root = (ConstraintLayout) view;
																	this.binding = new ChooseFromListSignBinding(root, aquariusSign, ariesSign, cancerSign, capricornSign, geminiSign, leoSign, libraSign, piscesSign, sagittariusSign, scorpioSign, taurusSign, virgoSign);
																	return root;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the lookups above returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
	
	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		final AppMain instance = AppMain.instance;
		final Bundle bundle = new Bundle();
		// The same event name goes to Firebase Analytics, Yandex Metrica and the app log, with no
		// parameters.
		AppMain.Companion.getFirebaseAnalytics().logEvent("choose_screen_show", bundle);
		YandexMetrica.reportEvent("choose_screen_show", new HashMap());
		AppLogger.log("sendEvent - choose_screen_show");
		// Four listener types each take an index from 0 to 2, covering three tiles apiece:
		// ChooseList for aries 0, gemini 1, libra 2; SignAndHoroscope for taurus 0, virgo 1,
		// capricorn 2; WaterSign for aquarius 0, cancer 1, scorpio 2; PiscesLeoSagittarius for
		// pisces 0, leo 1, sagittarius 2.
		this.binding.ariesSign.setOnClickListener(new ChooseListClickListener(0, this));
		this.binding.taurusSign.setOnClickListener(new SignAndHoroscopeClickListener(0, this));
		this.binding.geminiSign.setOnClickListener(new ChooseListClickListener(1, this));
		// WaterSignClickListener takes the fragment first and the index second, the reverse of
		// ChooseListClickListener.
		this.binding.cancerSign.setOnClickListener(new WaterSignClickListener(this, 1));
		this.binding.leoSign.setOnClickListener(new PiscesLeoSagittariusClickListener(this, 1));
		this.binding.virgoSign.setOnClickListener(new SignAndHoroscopeClickListener(1, this));
		this.binding.libraSign.setOnClickListener(new ChooseListClickListener(2, this));
		this.binding.scorpioSign.setOnClickListener(new WaterSignClickListener(this, 2));
		this.binding.sagittariusSign.setOnClickListener(new PiscesLeoSagittariusClickListener(this, 2));
		this.binding.capricornSign.setOnClickListener(new SignAndHoroscopeClickListener(2, this));
		this.binding.aquariusSign.setOnClickListener(new WaterSignClickListener(this, 0));
		this.binding.piscesSign.setOnClickListener(new PiscesLeoSagittariusClickListener(this, 0));
	}
	
	public final void navigateToProcessing() {
		final NavController navController = ViewUtils.findNavController(this);
		// Uses a global action, so it works from whatever destination is current; the null bundle
		// passes no arguments.
		final int n = R.id.action_global_processingFragment;
		final Bundle bundle = null;
		navController.navigate(n, bundle);
	}
}
