/*
 * Maps values selected by kind_ for the event store: a connection becomes its id, and a cursor
 * becomes a single long or a list of events. The other interface methods do not read kind_ and act
 * the same for every instance.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import deferred.Deferred;
import deferred.ValueSource;
import events.Event;
import events.EventData;
import eventstore.DbUtils;
import logging.AppLogger;
import scheduling.Priority;
import serialization.JsonCodec;
import versions.ContextReader;

public final class CursorTask implements DbUtils.Mapper, ContextReader.Callback, Deferred.Handler, JsonCodec.Reader, SuccessContinuation, Consumer {
  public final int kind_;
  public CursorTask(int kind) {
    kind_ = kind;
  }

  @Override public Object apply(Object o) {
    switch (kind_) {
    case 0:
      final sqlite.Connection conn2 = (sqlite.Connection)o;
      return conn2.getId();

    case 1:
      final Cursor cursor = (Cursor)o;
      Logger log_1 = DbUtils.LOG;
      // An empty cursor yields 0L rather than null.
      if (cursor.moveToNext()) {
        return cursor.getLong(0);
      }
      return 0L;

    default:
      final Cursor cursor2 = (Cursor)o;
      Logger log_ = DbUtils.LOG;
      final List events_2 = new ArrayList<>();
      // Columns 1 to 3 hold backend name, priority and Base64 extras, and column 0 is not read. An
      // empty cursor gives an empty list.
      while (cursor2.moveToNext()) {
        final EventData.Builder builder = Event.builder();
        builder.setBackendName(cursor2.getString(1));
        builder.setPriority(Priority.fromInt(cursor2.getInt(2)));
        final String sEncoded = cursor2.getString(3);
        // A null extras column stays null instead of being decoded.
        byte[] decoded = sEncoded == null ? null : Base64.decode(sEncoded, Base64.DEFAULT);
        builder.extras = decoded;
        events_2.add(builder.build());
      }
      return events_2;
    }
  }
  /**
   * Only a fixed message is logged, and the throwable's details are not used.
   */
  @Override public void accept(Object exception) {
    final Throwable error = (Throwable)exception;
    AppLogger.log("doOnError asyncLoadTips: ");
  }
  @Override public Object read(JsonReader reader) throws IOException {
    return JsonCodec.read(reader);
  }
  @Override public void attach(ValueSource provider) {
  }
  /**
   * Returns the installer package name, or an empty string when the package manager reports none.
   */
  @Override public String describe(Context context) {
    final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    return installer != null ? installer : "";
  }
  /**
   * Ignores its input and returns an already completed task with a null result.
   */
  @Override public Task then(Object o) {
    return Tasks.forResult(null);
  }
}
