/*
 * Serializes a Report as one JSON object. The files array holds each name and its Base64 contents;
 * the modules array holds address, size, name and the Base64 of the UUID's UTF-8 bytes. The writer
 * is flushed but not closed, so the caller still owns it.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

import report.FileEntry;
import report.ModuleEntry;
import report.Report;

/**
 * Writes a report as JSON, in the fields that serialization.JsonCodec reads.
 */
public final class JsonMapper {
    public void write(Report report, Writer out) throws IOException {
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        writer.name("files").beginArray();
        for (FileEntry file : report.files) {
            writer.beginObject();
            writer.name("filename").value(file.name);
            // NO_WRAP keeps each Base64 value on a single line without inserted newlines.
            writer.name("contents").value(Base64.encodeToString(file.contents, Base64.NO_WRAP));
            writer.endObject();
        }
        writer.endArray();
        writer.name("modules").beginArray();
        for (ModuleEntry module : report.modules) {
            writer.beginObject();
            writer.name("baseAddress").value(module.baseAddress);
            writer.name("size").value(module.size);
            writer.name("name").value(module.name);
            writer.name("uuid").value(Base64.encodeToString(module.uuid.getBytes(Report.CHARSET), Base64.NO_WRAP));
            writer.endObject();
        }
        writer.endArray();
        writer.endObject();
        writer.flush();
    }
}
