/*
 * Inflates question_text_fragment and gathers its views. inflate builds the tree unattached, adds
 * it to the parent only when asked, then passes it to bind. bind casts the root and looks up each
 * required child, which fails with the resource name when one is absent. The success screen is an
 * included layout, so its own binding is built from the child found under successSendScreen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.torlator.lovetest.R;

/**
 * View binding of question_text_fragment: the pager of question pages and the success view, hidden
 * at first.
 */
public final class QuestionTextFragmentBinding {

	public final LinearLayout root;
	public final Button back;
	public final ViewPager2 viewPager;
	public final SuccessSendScreenBinding successSendScreen;

	public QuestionTextFragmentBinding(final LinearLayout root, final Button back, final ViewPager2 viewPager, final SuccessSendScreenBinding successSendScreen) {
		this.root = root;
		this.back = back;
		this.viewPager = viewPager;
		this.successSendScreen = successSendScreen;
	}

	public static QuestionTextFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		final View rootView = inflater.inflate(R.layout.question_text_fragment, parent, false);
		if (attachToParent) {
			// With attachToParent true, parent must not be null or addView throws.
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static QuestionTextFragmentBinding bind(final View rootView) {
		return new QuestionTextFragmentBinding(
				(LinearLayout) rootView,
				RequiredViews.find(rootView, R.id.back),
				RequiredViews.find(rootView, R.id.viewPager),
				SuccessSendScreenBinding.bind(RequiredViews.find(rootView, R.id.successSendScreen)));
	}
}
