/*
 * Groups event store queries, JSON serialization and Firebase component lookups behind one class,
 * with kind_ choosing the behaviour. The same kind_ value means different things per method: kind
 * 0 returns null from apply but the FirebasePerformance instance from create. describe and
 * getComponents ignore kind_.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.JsonReader;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.logging.Logger;

import components.Tagged;
import eventstore.DbUtils;
import json.JsonMapper;
import report.Report;
import serialization.JsonCodec;
import transport.Marker;
import versions.ContextReader;

public final class QueryTask implements DbUtils.Mapper, ContextReader.Callback, ComponentFactory, Marker, JsonCodec.Reader, Tagged {
  public final int kind_;
  public QueryTask(int kind) {
    kind_ = kind;
  }
  @Override public Object apply(Object o1) {
    switch (kind_) {
    case 0:
      final sqlite.Connection conn = (sqlite.Connection)o1;
      return null;

    case 1:
      final sqlite.Connection conn_1 = (sqlite.Connection)o1;
      return conn_1.getEvents();

    case 3:
      final SQLiteDatabase database = (SQLiteDatabase)o1;
      Logger logger = DbUtils.LOG;
      // Selects each transport context that has at least one event, once per context, and maps the
      // rows into events with CursorTask kind 2.
      final List events = (List) DbUtils.query(
          database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
          new String[0]),
          new CursorTask(2)
      );
      return events;

    case 4:
      final Cursor cursor = (Cursor)o1;
      Logger logger_4 = DbUtils.LOG;
      // Unlike CursorTask kind 1, an empty cursor gives null here rather than 0.
      if (cursor.moveToNext()) {
        return cursor.getLong(0);
      }
      return null;

    default:
      final Report report = (Report)o1;

      JsonMapper mapper_ = JsonCodec.MAPPER;

      // The report is written as JSON into memory and returned as UTF-8 bytes. An IOException is
      // ignored, so the bytes hold whatever text was written before it.
      final StringWriter writer = new StringWriter();
      try {
        mapper_.write(report, writer);
      } catch (IOException unused_) {
      }

      return writer.toString().getBytes(Charset.forName("UTF-8"));
    }
  }
  @Override public List getComponents(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
  @Override public Object read(JsonReader reader) throws IOException {
    // Kind 8 uses readAlt, and every other kind uses the default reader.
    switch (kind_) {
    case 8:
      return JsonCodec.readAlt(reader);
    default:
      return JsonCodec.read(reader);
    }
  }
  @Override public Object create(ComponentContainer container) {
    switch (kind_) {
    case 0:
      return container.get(FirebasePerformance.class);
    default:
      return container.get(RemoteConfigComponent.class);
    }
  }
  @Override public String describe(Context context) {
    final int version = Build.VERSION.SDK_INT;

    // Checks run in a fixed order and the first match wins, so a device reporting both television
    // and watch features gives tv. Automotive is checked only from API 23 and embedded only from
    // API 26, and no match gives an empty string.
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv"; // TV, like Android TV service.
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch"; // watch, like Wear OS.
    }
    if (version >= Build.VERSION_CODES.M
        && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto"; // "auto", like Android Auto / Automotive OS
    }
    // Otherwise, just return the empty string.
    if (version >= Build.VERSION_CODES.O
        && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
      return "embedded"; // embedded, like embedded services and devices.
    }
    return "";
  }
}
