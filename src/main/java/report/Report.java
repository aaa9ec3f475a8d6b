package report;

import java.nio.charset.Charset;
import java.util.List;

/**
 * A native crash report: the files it carries and the modules that were loaded.
 */
public final class Report {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final List<FileEntry> files;
    public final List<ModuleEntry> modules;

    public Report(List<FileEntry> files, List<ModuleEntry> modules) {
        this.files = files;
        this.modules = modules;
    }
}
