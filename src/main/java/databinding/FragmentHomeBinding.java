/*
 * Wraps an already inflated fragment_home view: bind casts the root to ScrollView and looks up
 * each child by id through RequiredViews.find, handing the results to the constructor in field
 * order. It has no inflate of its own, so the caller inflates the layout first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlator.lovetest.R;

/**
 * View binding of fragment_home.
 */
public final class FragmentHomeBinding {

	/**
	 * The layout root must be a ScrollView, or the cast in bind fails.
	 */
	public final ScrollView root;
	public final ImageView signIcon;
	public final TextView nameSign;
	public final LinearLayout tipContainer;
	public final TextView todayTipBody;
	/**
	 * One of two question buttons; the other, astrologerQuestionBtnBottom, is the last field.
	 */
	public final Button astrologerQuestionBtn;
	public final ImageView iconSignLove;
	public final TextView nameSignLove;
	public final ImageView iconSignFriendship;
	public final TextView nameSignFriendship;
	public final ImageView iconSignCareer;
	public final TextView nameSignCareer;
	/**
	 * These four fields share the ImageView type, so their order here, in the constructor and in
	 * bind must agree.
	 */
	public final ImageView sexImg;
	public final ImageView hustleImg;
	public final ImageView vibeImg;
	public final ImageView successImg;
	public final Button readHoroscopeBtn;
	public final Button astrologerQuestionBtnBottom;

	/**
	 * Arguments are matched by position only; several share a type, so a reordering compiles yet
	 * binds the wrong view.
	 */
	public FragmentHomeBinding(final ScrollView root, final ImageView signIcon, final TextView nameSign, final LinearLayout tipContainer, final TextView todayTipBody, final Button astrologerQuestionBtn, final ImageView iconSignLove, final TextView nameSignLove, final ImageView iconSignFriendship, final TextView nameSignFriendship, final ImageView iconSignCareer, final TextView nameSignCareer, final ImageView sexImg, final ImageView hustleImg, final ImageView vibeImg, final ImageView successImg, final Button readHoroscopeBtn, final Button astrologerQuestionBtnBottom) {
		this.root = root;
		this.signIcon = signIcon;
		this.nameSign = nameSign;
		this.tipContainer = tipContainer;
		this.todayTipBody = todayTipBody;
		this.astrologerQuestionBtn = astrologerQuestionBtn;
		this.iconSignLove = iconSignLove;
		this.nameSignLove = nameSignLove;
		this.iconSignFriendship = iconSignFriendship;
		this.nameSignFriendship = nameSignFriendship;
		this.iconSignCareer = iconSignCareer;
		this.nameSignCareer = nameSignCareer;
		this.sexImg = sexImg;
		this.hustleImg = hustleImg;
		this.vibeImg = vibeImg;
		this.successImg = successImg;
		this.readHoroscopeBtn = readHoroscopeBtn;
		this.astrologerQuestionBtnBottom = astrologerQuestionBtnBottom;
	}

	public static FragmentHomeBinding bind(final View rootView) {
		// Each find call's position must match its constructor parameter; the id decides which
		// view is found, the position which field receives it.
		return new FragmentHomeBinding(
				(ScrollView) rootView,
				RequiredViews.find(rootView, R.id.signIcon),
				RequiredViews.find(rootView, R.id.nameSign),
				RequiredViews.find(rootView, R.id.tipContainer),
				RequiredViews.find(rootView, R.id.todayTipBody),
				RequiredViews.find(rootView, R.id.astrologerQuestionBtn),
				RequiredViews.find(rootView, R.id.iconSignLove),
				RequiredViews.find(rootView, R.id.nameSignLove),
				RequiredViews.find(rootView, R.id.iconSignFriendship),
				RequiredViews.find(rootView, R.id.nameSignFriendship),
				RequiredViews.find(rootView, R.id.iconSignCareer),
				RequiredViews.find(rootView, R.id.nameSignCareer),
				RequiredViews.find(rootView, R.id.sexImg),
				RequiredViews.find(rootView, R.id.hustleImg),
				RequiredViews.find(rootView, R.id.vibeImg),
				RequiredViews.find(rootView, R.id.successImg),
				RequiredViews.find(rootView, R.id.readHoroscopeBtn),
				RequiredViews.find(rootView, R.id.astrologerQuestionBtnBottom));
	}
}
