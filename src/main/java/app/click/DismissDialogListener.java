/*
 * Dismisses whichever dialog raised the click, ignoring the button index, and keeps no state
 * between clicks.
 */
package app.click;

import android.content.DialogInterface;

import com.torlator.lovetest.screens.main.QuestionTextFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultIndex = QuestionTextFragment.INITIAL_INDEX;
        dialogInterface.dismiss();
    }
}
