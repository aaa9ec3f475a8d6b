/*
 * Binds success_send_screen: bind needs a ConstraintLayout root, or the cast fails, and finds the
 * OK button, throwing from RequiredViews.find when the layout lacks it.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlator.lovetest.R;

/**
 * View binding of success_send_screen, included in question_text_fragment.
 */
public final class SuccessSendScreenBinding {

	public final ConstraintLayout root;
	public final Button buttonOk;

	public SuccessSendScreenBinding(final ConstraintLayout root, final Button buttonOk) {
		this.root = root;
		this.buttonOk = buttonOk;
	}

	public static SuccessSendScreenBinding bind(final View rootView) {
		return new SuccessSendScreenBinding(
				(ConstraintLayout) rootView,
				RequiredViews.find(rootView, R.id.buttonOk));
	}
}
