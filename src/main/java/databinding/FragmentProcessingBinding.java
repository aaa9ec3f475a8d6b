/*
 * Inflates or wraps fragment_processing, keeping the root and the two TextViews found by id for
 * the percent and the message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlator.lovetest.R;

/**
 * View binding of fragment_processing: the percent and the current message.
 */
public final class FragmentProcessingBinding {

	public final LinearLayout root;
	public final TextView percentText;
	public final TextView messageText;

	public FragmentProcessingBinding(final LinearLayout root, final TextView percentText, final TextView messageText) {
		this.root = root;
		this.percentText = percentText;
		this.messageText = messageText;
	}

	public static FragmentProcessingBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		// Inflated with attach false so parent gives only layout params; ProcessingFragment passes
		// false as well, leaving attachment to the fragment manager.
		final View rootView = inflater.inflate(R.layout.fragment_processing, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static FragmentProcessingBinding bind(final View rootView) {
		// The root must be a LinearLayout; percentText and messageText share a type, so their
		// order in the call matters.
		return new FragmentProcessingBinding(
				(LinearLayout) rootView,
				RequiredViews.find(rootView, R.id.percentText),
				RequiredViews.find(rootView, R.id.messageText));
	}
}
