/*
 * Receives a tips reply. When the status is "successful", it stores each tip in the owner's
 * database, then logs the reply and the total tip count. Errors are only logged, and completion
 * without a value does nothing.
 */
package data.horoscope;

import logging.AppLogger;

import com.torlator.lovetest.room.AppDatabase;

import io.reactivex.observers.DisposableMaybeObserver;

import kotlin.jvm.internal.Intrinsics;

import tips.TipsResponse;

import tipsdb.TipEntity;

public final class TipsCountObserver extends DisposableMaybeObserver<TipsResponse> {
    public final DatabaseProvider owner;

    public TipsCountObserver(DatabaseProvider databaseProvider) {
        this.owner = databaseProvider;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppLogger.log("onError asyncLoadTips: " + e.getMessage());
    }

    @Override
    public final void onSuccess(TipsResponse response) {
        DatabaseProvider provider = this.owner;
        Intrinsics.checkNotNullParameter(response, "response");
        if(Intrinsics.areEqual(response.status(), "successful")) {
            // Each element is cast to String, so a non-String entry throws ClassCastException and
            // stops the loop; tips inserted before it remain. No lookup is made before an insert.
            for(Object element: response.getTips()) {
                String tip = (String)element;
                AppDatabase db = provider.database;
                Intrinsics.checkNotNull(db);
                db.tipDao().insert(new TipEntity(0L, 0L, tip, ""));
            }
        }
        // Runs whatever the status, so an unsuccessful reply still logs the current count.
        AppLogger.log("countAllTips response: " + response);
        AppDatabase countDatabase = this.owner.database;
        Intrinsics.checkNotNull(countDatabase);
        AppLogger.log("countAllTips: " + countDatabase.tipDao().count());
    }
}
