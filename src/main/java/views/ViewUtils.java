package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * View lookups shared by the screens and the hand-written view bindings.
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * Searches the descendants of root, depth first, for the view with the given ID; null when none
	 * holds it.
	 */
	public static View findChildViewById(final View root, final int id) {
		if (!(root instanceof ViewGroup)) {
			return null;
		}
		final ViewGroup group = (ViewGroup) root;
		for (int i = 0; i < group.getChildCount(); i++) {
			final View found = group.getChildAt(i).findViewById(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static NavController findNavController(final Fragment fragment) {
		return NavHostFragment.findNavController(fragment);
	}
}
