package data.horoscope;

import applog.AppLogger;

import com.torlator.lovetest.room.AppDatabase;

import intrinsics.IntrinsicsKt;

import observers.ResultObserver;

import tips.TipsResponse;

import tipsdb.TipEntity;

/**
 * Stores fetched tips and logs the total count.
 */
public final class TipsCountObserver extends ResultObserver {
    public final DatabaseProvider owner;

    public TipsCountObserver(DatabaseProvider databaseProvider) {
        this.owner = databaseProvider;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        IntrinsicsKt.checkNotNullParameter("e", e);
        AppLogger.log("onError asyncLoadTips: " + e.getMessage());
    }

    @Override
    public final void onSuccess(Object value) {
        DatabaseProvider provider = this.owner;
        TipsResponse response = (TipsResponse)value;
        IntrinsicsKt.checkNotNullParameter("response", response);
        // Tips are inserted only when the status is "successful". Each one is inserted with no
        // check for an existing row.
        if(IntrinsicsKt.areEqual(response.status(), "successful")) {
            for(Object element: response.getTips()) {
                String tip = (String)element;
                AppDatabase db = provider.database;
                IntrinsicsKt.checkNotNull(db);
                db.tipDao().insert(new TipEntity(0L, 0L, tip, ""));
            }
        }
        // The response and the count are logged whatever the status.
        AppLogger.log("countAllTips response: " + response);
        AppDatabase countDatabase = this.owner.database;
        IntrinsicsKt.checkNotNull(countDatabase);
        AppLogger.log("countAllTips: " + countDatabase.tipDao().count());
    }
}
