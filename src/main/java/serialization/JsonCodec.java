/*
 * Parses reports from an Android JsonReader. read walks one report object and fills the files and
 * modules lists, and readAlt reads a top-level array of such objects. Each list item is read by an
 * OrdinalTask passed in as the Reader.
 */
package serialization;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.db.OrdinalTask;
import json.JsonMapper;
import report.FileEntry;
import report.ModuleEntry;
import report.Report;

/**
 * Reads reports in the format that MAPPER writes.
 */
public final class JsonCodec {
    public static final JsonMapper MAPPER = new JsonMapper();

    /**
     * No instances; every member is static.
     */
    private JsonCodec() {
    }

    /**
     * Reads one value starting at the reader's current token, leaving the reader just past it.
     */
    public interface Reader {
        Object read(JsonReader reader) throws IOException;
    }

    /**
     * Keys may come in any order. A key that is absent leaves its list empty, so {} gives a report
     * with two empty lists.
     */
    public static Report read(JsonReader reader) throws IOException {
        List<FileEntry> files = new ArrayList<>();
        List<ModuleEntry> modules = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key.equals("files")) {
                readArray(reader, new OrdinalTask(6), files);
            } else if (key.equals("modules")) {
                readArray(reader, new OrdinalTask(7), modules);
            } else {
                // Unknown keys are skipped whole, nested values included, so extra fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Report(files, modules);
    }

    /**
     * Each array element is parsed by read, so every element must be a report object.
     */
    public static List<Report> readAlt(JsonReader reader) throws IOException {
        List<Report> reports = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            reports.add(read(reader));
        }
        reader.endArray();
        return reports;
    }

    /**
     * The cast to T is unchecked at run time, so itemReader must yield values of the list's
     * element type.
     */
    private static <T> void readArray(JsonReader reader, Reader itemReader, List<T> into) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            into.add((T) itemReader.read(reader));
        }
        reader.endArray();
    }
}
