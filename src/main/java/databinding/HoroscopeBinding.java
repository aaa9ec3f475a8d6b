/*
 * Inflates or wraps fragment_horoscope and keeps its root plus twenty-two children. Each period
 * button is a LinearLayout paired with its own label TextView, so the click target and the text to
 * restyle are separate fields. The category filters are plain TextViews, found by id like every
 * other child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlator.lovetest.R;

/**
 * View binding of fragment_horoscope: six period buttons with their texts, four category filters
 * and the text.
 */
public final class HoroscopeBinding {

	public final LinearLayout root;
	/**
	 * Back is a Button, unlike the period buttons, which are LinearLayouts.
	 */
	public final Button back;
	public final ImageView signIcon;
	public final TextView nameSign;
	/**
	 * Period pairs follow in the order yesterday, today, tomorrow, weekly, monthly, year, each
	 * button before its label; constructor and bind keep this order.
	 */
	public final LinearLayout yesterdayBtn;
	public final TextView yesterdayBtnText;
	public final LinearLayout todayBtn;
	public final TextView todayBtnText;
	public final LinearLayout tomorrowBtn;
	public final TextView tomorrowBtnText;
	public final LinearLayout weeklyBtn;
	public final TextView weeklyBtnText;
	public final LinearLayout monthlyBtn;
	public final TextView monthlyBtnText;
	public final LinearLayout yearBtn;
	public final TextView yearBtnText;
	/**
	 * Four filters of one type: daily, love, money, health; their order must agree in all three
	 * places.
	 */
	public final TextView filterDaily;
	public final TextView filterLove;
	public final TextView filterMoney;
	public final TextView filterHealth;
	public final TextView titleThisHoroscope;
	public final TextView contentThisHoroscope;
	public final Button astrologerQuestionBtn;

	/**
	 * Twenty-three positional arguments, many of the same type, so a swapped pair compiles and
	 * binds the wrong view.
	 */
	public HoroscopeBinding(final LinearLayout root, final Button back, final ImageView signIcon, final TextView nameSign, final LinearLayout yesterdayBtn, final TextView yesterdayBtnText, final LinearLayout todayBtn, final TextView todayBtnText, final LinearLayout tomorrowBtn, final TextView tomorrowBtnText, final LinearLayout weeklyBtn, final TextView weeklyBtnText, final LinearLayout monthlyBtn, final TextView monthlyBtnText, final LinearLayout yearBtn, final TextView yearBtnText, final TextView filterDaily, final TextView filterLove, final TextView filterMoney, final TextView filterHealth, final TextView titleThisHoroscope, final TextView contentThisHoroscope, final Button astrologerQuestionBtn) {
		this.root = root;
		this.back = back;
		this.signIcon = signIcon;
		this.nameSign = nameSign;
		this.yesterdayBtn = yesterdayBtn;
		this.yesterdayBtnText = yesterdayBtnText;
		this.todayBtn = todayBtn;
		this.todayBtnText = todayBtnText;
		this.tomorrowBtn = tomorrowBtn;
		this.tomorrowBtnText = tomorrowBtnText;
		this.weeklyBtn = weeklyBtn;
		this.weeklyBtnText = weeklyBtnText;
		this.monthlyBtn = monthlyBtn;
		this.monthlyBtnText = monthlyBtnText;
		this.yearBtn = yearBtn;
		this.yearBtnText = yearBtnText;
		this.filterDaily = filterDaily;
		this.filterLove = filterLove;
		this.filterMoney = filterMoney;
		this.filterHealth = filterHealth;
		this.titleThisHoroscope = titleThisHoroscope;
		this.contentThisHoroscope = contentThisHoroscope;
		this.astrologerQuestionBtn = astrologerQuestionBtn;
	}

	public static HoroscopeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		// Attach is false so parent only supplies layout params; the view is added below when
		// asked, and bind runs either way.
		final View rootView = inflater.inflate(R.layout.fragment_horoscope, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static HoroscopeBinding bind(final View rootView) {
		// Root must be a LinearLayout; each find call must sit at the position of the field it
		// fills, since only the id picks the view.
		return new HoroscopeBinding(
				(LinearLayout) rootView,
				RequiredViews.find(rootView, R.id.back),
				RequiredViews.find(rootView, R.id.signIcon),
				RequiredViews.find(rootView, R.id.nameSign),
				RequiredViews.find(rootView, R.id.yesterdayBtn),
				RequiredViews.find(rootView, R.id.yesterdayBtnText),
				RequiredViews.find(rootView, R.id.todayBtn),
				RequiredViews.find(rootView, R.id.todayBtnText),
				RequiredViews.find(rootView, R.id.tomorrowBtn),
				RequiredViews.find(rootView, R.id.tomorrowBtnText),
				RequiredViews.find(rootView, R.id.weeklyBtn),
				RequiredViews.find(rootView, R.id.weeklyBtnText),
				RequiredViews.find(rootView, R.id.monthlyBtn),
				RequiredViews.find(rootView, R.id.monthlyBtnText),
				RequiredViews.find(rootView, R.id.yearBtn),
				RequiredViews.find(rootView, R.id.yearBtnText),
				RequiredViews.find(rootView, R.id.filterDaily),
				RequiredViews.find(rootView, R.id.filterLove),
				RequiredViews.find(rootView, R.id.filterMoney),
				RequiredViews.find(rootView, R.id.filterHealth),
				RequiredViews.find(rootView, R.id.titleThisHoroscope),
				RequiredViews.find(rootView, R.id.contentThisHoroscope),
				RequiredViews.find(rootView, R.id.astrologerQuestionBtn));
	}
}
