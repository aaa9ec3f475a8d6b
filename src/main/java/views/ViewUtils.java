package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * View lookups shared by the hand-written view bindings and the screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Searches the root's children (and their descendants) for the id, or null when none holds it.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
