/*
 * Changes one setting on a HoroscopeFragment and then reloads it through openLoader, picking the
 * change from an action code fixed at construction. Code 0 sets the period to "today", code 1 sets
 * it to "year", and any other code sets the category to "health". The fragment is already typed,
 * so no cast is involved; the null checks on the fragment and activity run before anything is
 * written.
 */
package app.click;

import android.view.View;

import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HoroscopeTypeClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, such as 2 or -1, takes the category branch.
     */
    public final int action;
    public final HoroscopeFragment fragment;
    /**
     * Handed to openLoader, so it must be the activity that hosts the fragment.
     */
    public final MainActivity activity;

    public HoroscopeTypeClickListener(HoroscopeFragment fragment, MainActivity parentActivity, int i) {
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
                // A null reference throws here, before the setting changes, so no change is left
                // without its reload.
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // Period and category are independent, so this keeps the category already chosen.
                horoscopeFragment.period = "today";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
            case 1: {
                horoscopeFragment = fragment;
                parentActivity = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                horoscopeFragment.period = "year";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
            default: {
                horoscopeFragment = fragment;
                parentActivity = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // Only the category changes; the period set earlier stays.
                horoscopeFragment.category = "health";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
        }
    }
}
