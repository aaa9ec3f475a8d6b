package app.db;

import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import io.reactivex.functions.Consumer;

import logging.AppLogger;

/**
 * Error consumer of a request chain. Kind 9 is the question screen's: the error is logged and the
 * request error is shown on the QuestionTextFragment target.
 */
public final class LoaderWithView implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public LoaderWithView(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Throwable error) {
        AppLogger.log("request error: " + error.getMessage());
        if (kind == 9) {
            ((QuestionTextFragment) target).showError(R.string.error_request);
        }
    }
}
