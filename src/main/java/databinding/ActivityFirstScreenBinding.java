package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of activity_first_screen; FirstScreenActivity looks its views up itself.
 */
public final class ActivityFirstScreenBinding {

	public final ConstraintLayout root;
	public final FragmentContainerView navigationStart;

	public ActivityFirstScreenBinding(final ConstraintLayout root, final FragmentContainerView navigationStart) {
		this.root = root;
		this.navigationStart = navigationStart;
	}
}
