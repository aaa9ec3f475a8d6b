/*
 * Changes one setting on a HoroscopeFragment and then reloads it through openLoader, choosing the
 * change from an action code fixed at construction. Code 0 sets the period to "yesterday", code 1
 * sets it to "month", and any other code sets the category to "money". The fragment field is
 * already typed as HoroscopeFragment, so no cast can fail here; only the null checks on the
 * fragment and activity guard each branch.
 */
package app.click;

import android.view.View;

import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HoroscopePeriodClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, such as 2 or -1, takes the category branch.
     */
    public final int action;
    public final HoroscopeFragment fragment;
    /**
     * Handed to openLoader, so it must be the activity that hosts the fragment.
     */
    public final MainActivity activity;

    public HoroscopePeriodClickListener(HoroscopeFragment fragment, MainActivity parentActivity, int i) {
        this.action = i;
        this.fragment = fragment;
        this.activity = parentActivity;
    }

    @Override
    public final void onClick(View v) {
        HoroscopeFragment horoscopeFragment;
        MainActivity parentActivity;
        int defaultIndex;
        switch (action) {
            case 0: {
                horoscopeFragment = fragment;
                parentActivity = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                // Throws before the field is written if either reference is null, so a changed
                // setting is never left without the reload that follows it.
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // Period and category are separate fields, so changing the period keeps whatever
                // category was already chosen.
                horoscopeFragment.period = "yesterday";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
            case 1: {
                horoscopeFragment = fragment;
                parentActivity = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                horoscopeFragment.period = "month";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
            default: {
                horoscopeFragment = fragment;
                parentActivity = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // Only the category changes; the period set by an earlier click stays in place.
                horoscopeFragment.category = "money";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
        }
    }
}
