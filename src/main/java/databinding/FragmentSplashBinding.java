/*
 * Inflates or wraps fragment_splash, keeping the root, the two texts and the no-connection pair;
 * SplashFragment.handleNoConnection shows that pair and its retry listener hides it again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlator.lovetest.R;

/**
 * View binding of fragment_splash: the texts, and the no-connection message and retry button,
 * hidden at first.
 */
public final class FragmentSplashBinding {

	public final LinearLayout root;
	public final TextView title;
	public final TextView subtitle;
	/**
	 * Shown and hidden together with retryButton by SplashFragment.
	 */
	public final TextView noConnectionText;
	public final Button retryButton;

	public FragmentSplashBinding(final LinearLayout root, final TextView title, final TextView subtitle, final TextView noConnectionText, final Button retryButton) {
		this.root = root;
		this.title = title;
		this.subtitle = subtitle;
		this.noConnectionText = noConnectionText;
		this.retryButton = retryButton;
	}

	public static FragmentSplashBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		// Attach is false so parent only supplies layout params; SplashFragment inflates with
		// false too.
		final View rootView = inflater.inflate(R.layout.fragment_splash, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static FragmentSplashBinding bind(final View rootView) {
		// Root must be a LinearLayout; the four children follow constructor order.
		return new FragmentSplashBinding(
				(LinearLayout) rootView,
				RequiredViews.find(rootView, R.id.title),
				RequiredViews.find(rootView, R.id.subtitle),
				RequiredViews.find(rootView, R.id.noConnectionText),
				RequiredViews.find(rootView, R.id.retryButton));
	}
}
