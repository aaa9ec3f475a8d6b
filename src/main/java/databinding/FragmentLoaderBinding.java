/*
 * Inflates or wraps fragment_loader, keeping its LinearLayout root and the loader ImageView found
 * by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlator.lovetest.R;

/**
 * View binding of fragment_loader: the view that spins.
 */
public final class FragmentLoaderBinding {

	public final LinearLayout root;
	public final ImageView loader;

	public FragmentLoaderBinding(final LinearLayout root, final ImageView loader) {
		this.root = root;
		this.loader = loader;
	}

	public static FragmentLoaderBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		// Passing attach false lets parent supply layout params only; attaching is done below when
		// asked.
		final View rootView = inflater.inflate(R.layout.fragment_loader, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	public static FragmentLoaderBinding bind(final View rootView) {
		// The root must be a LinearLayout, or the cast fails.
		return new FragmentLoaderBinding(
				(LinearLayout) rootView,
				RequiredViews.find(rootView, R.id.loader));
	}
}
