/*
 * Bundles small database, JSON and context helpers, with kind picking the variant in apply and
 * read. apply turns a statement into its update count, an open error into a DbTimeoutException, or
 * a cursor into a row-presence flag or one joined byte array. read parses either a file entry or a
 * module entry from JSON. accept, describe and then do not depend on kind.
 */
package app.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.functions.Consumer;

import eventstore.DbUtils;
import logging.AppLogger;
import report.FileEntry;
import report.ModuleEntry;
import report.Report;
import serialization.JsonCodec;
import sync.DbTimeoutException;
import text.TextBuilder;
import versions.ContextReader;

public final class OrdinalTask implements DbUtils.Mapper, ContextReader.Callback, JsonCodec.Reader, SuccessContinuation, Consumer {
  public final int kind;
  public OrdinalTask(int kind) {
    this.kind = kind;
  }
  @Override public Object apply(Object o) {
    switch (kind) {
      case 1:
        SupportSQLiteStatement m = (SupportSQLiteStatement)o;
        // Runs the bound UPDATE or DELETE and returns the number of rows it changed.
        return m.executeUpdateDelete();

      case 2:
        final Throwable error = (Throwable)o;
        Logger log_2 = DbUtils.LOG;
        // Always throws, wrapping the cause, so callers never get a value from this kind.
        throw new DbTimeoutException("Timed out while trying to open db.", error);

      case 3:
        final Cursor cursor_3 = (Cursor)o;
        Logger log_3 = DbUtils.LOG;
        // True when the query returned at least one row; the cursor position is not moved.
        boolean success = (boolean)(cursor_3.getCount() > 0);
        return success;

      default:
        final Cursor cursor_ = (Cursor)o;
        Logger log_ = DbUtils.LOG;
        final List<byte[]> allBytes = new ArrayList<>();
        int totalLength = 0;
        // Works in two passes: first it collects each row's blob and sums the lengths, then it
        // copies the blobs in row order into one array. Rows of 3 and 5 bytes give an 8-byte
        // result with the second blob at offset 3, and no rows give an empty array.
        while (cursor_.moveToNext()) {
          final byte[] nextBytes = cursor_.getBlob(0);
          allBytes.add(nextBytes);
          // Increase allocation size to accommodate the new data we'll add.
          totalLength += nextBytes.length;
        }
        // Allocate a result array that we can fill with the data we're going to load.
        byte[] joined = new byte[totalLength];
        int offset = 0;

        for (int i = 0; i < allBytes.size(); i++) {
          final byte[] byteArray = allBytes.get(i);
          System.arraycopy(byteArray, 0, joined, offset, byteArray.length);
          offset += byteArray.length;
        }

        return joined;
    }
  }
  @Override public Object read(JsonReader reader_) throws IOException {
    String key;
    switch (kind) {
      case 6:
        final json.JsonMapper mapper_1 = JsonCodec.MAPPER;
        // Unknown keys are skipped, and a repeated key keeps its last value.
        reader_.beginObject();
        String fileName = null;
        byte[] contents = null;
        while (reader_.hasNext()) {
          key = reader_.nextName();
          switch (key) {
            case "filename":
              String filename = reader_.nextString();
              if (filename == null) {
                throw new NullPointerException("Null filename");
              }
              fileName = filename;
              break;

            case "contents":
              byte[] byteArray_ = Base64.decode(reader_.nextString(), Base64.NO_WRAP);
              if (byteArray_ == null) {
                throw new NullPointerException("Null contents");
              }
              contents = byteArray_;
              break;

            default:
              reader_.skipValue();
          }
        }
        reader_.endObject();
        // Every missing property is named in one message, so if both are absent the message is
        // "Missing required properties: filename contents".
        String finalIssue = "";
        if (fileName == null) {
          finalIssue = " filename";
        }
        if (contents == null) {
          finalIssue = TextBuilder.concat(finalIssue, " contents");
        }
          if (!finalIssue.isEmpty()) {
            throw new IllegalStateException(TextBuilder.concat("Missing required properties:", finalIssue));
          } else {
            return new FileEntry(fileName, contents);
          }

      default:
        final json.JsonMapper mapper_;
        final ModuleEntry.Builder builder_;
        mapper_ = JsonCodec.MAPPER;
        // Fields absent from the JSON are left unset on the builder and build decides what that
        // means; unknown keys are skipped.
        builder_ = new ModuleEntry.Builder();
        reader_.beginObject();
        while (reader_.hasNext()) {
          key = reader_.nextName();
          switch (key) {
            case "baseAddress":
              long baseAddress_ = reader_.nextLong();
              builder_.baseAddress = baseAddress_;
              break;
            case "size":
              long size = reader_.nextLong();
              builder_.size = size;
              break;
            case "name":
              String name_ = reader_.nextString();
              if (name_ == null) {
                throw new NullPointerException("Null name");
              }
              builder_.name = name_;
              break;
            case "uuid":
              // The uuid arrives as Base64 text, is decoded to bytes and is then turned back into
              // a string with Report.CHARSET.
              byte[] uuidBytes = Base64.decode(reader_.nextString(), Base64.NO_WRAP);
              String utf8Uuid = new String(uuidBytes, Report.CHARSET);
              builder_.uuid = utf8Uuid;
              break;
            default:
              reader_.skipValue();
          }
        }
        reader_.endObject();
        return builder_.build();
    }
  }
  /**
   * Logs a fixed message and ignores the throwable.
   */
  @Override public void accept(Object o) {
    final Throwable error = (Throwable)o;
    AppLogger.log("doOnError: ");
  }
  /**
   * Returns the target SDK level as decimal text, or an empty string when no application info is
   * available.
   */
  @Override public String describe(Context context) {
    final ApplicationInfo applicationInfo_ = context.getApplicationInfo();
    if (applicationInfo_ != null)
      return String.valueOf(applicationInfo_.targetSdkVersion);
    return "";
  }
  /**
   * Completes immediately with a null result, whatever the input.
   */
  @Override public Task then(Object o) {
    return Tasks.forResult(null);
  }
}
