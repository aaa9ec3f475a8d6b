package databinding;

import android.view.View;

import views.ViewUtils;

/**
 * The lookup every binding makes: a view the layout must hold, or the exception naming it.
 */
final class RequiredViews {

	private RequiredViews() {
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T find(final View rootView, final int id) {
		final View view = ViewUtils.findChildViewById(rootView, id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		return (T) view;
	}
}
