/*
 * Robolectric tests of CursorTask, QueryTask and OrdinalTask. The number passed to each
 * constructor picks the work it does: reading cursors and connections, querying a database,
 * running a statement, writing and reading report JSON, describing the context, creating
 * components or logging errors. Robolectric supplies working Android classes on the JVM, such as
 * MatrixCursor, in-memory SQLite, JsonReader, PackageManager and Log.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import events.Event;
import eventstore.DbUtils;
import report.FileEntry;
import report.ModuleEntry;
import report.Report;
import scheduling.Priority;
import sync.DbTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * One application context per test instance. Changes to its package manager show up in later
     * asserts within the same test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a cursor with a single column, "v", and one row per value. Passing no values gives an
     * empty cursor.
     */
    private static MatrixCursor cursor(Object... firstColumn) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"v"});
        for (Object value : firstColumn) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void connectionGivesItsIdAndEvents() {
        List<Event> events = Collections.singletonList(Event.builder().setBackendName("b").setPriority(Priority.DEFAULT).build());
        sqlite.Connection connection = new sqlite.Connection() {
            @Override public void close() {
            }
            @Override public long getId() {
                return 42;
            }
            @Override public List<Event> getEvents() {
                return events;
            }
        };
        // CursorTask(0) returns the connection's id, and QueryTask(1) returns the very same events
        // list instance.
        assertEquals(42L, new CursorTask(0).apply(connection));
        assertSame(events, new QueryTask(1).apply(connection));
    }

    @Test
    public void firstLongIsZeroOrNullWhenEmpty() {
        // Both read the first row's first column as a long. On an empty cursor they differ:
        // CursorTask(1) gives 0, while QueryTask(4) gives null.
        assertEquals(5L, new CursorTask(1).apply(cursor(5L, 6L)));
        assertEquals(0L, new CursorTask(1).apply(cursor()));
        assertEquals(5L, new QueryTask(4).apply(cursor(5L, 6L)));
        assertNull(new QueryTask(4).apply(cursor()));
    }

    @Test
    public void contextsWithEventsAreReadOnceEachWithTheirExtras() {
        // A null path gives an in-memory database that is thrown away after the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        // The three contexts carry priorities 2, 1 and 0. Context 3 has no events.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'aGk='), (2, 'log', 1, NULL), (3, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)");
        // Context 1 has two events but yields one entry, and context 3 yields none, so two results
        // come back.
        List<Event> events = (List<Event>) new QueryTask(3).apply(db);
        // The result order is not guaranteed, so the list is sorted by backend name before
        // checking.
        events.sort((a, b) -> a.backendName.compareTo(b.backendName));
        assertEquals(2, events.size());
        assertEquals("cct", events.get(0).backendName);
        // The stored priorities follow Priority's declaration order: 2 is HIGHEST and 1 is
        // VERY_LOW. The extras text is decoded to bytes, while NULL extras stay null.
        assertEquals(Priority.HIGHEST, events.get(0).priority);
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), events.get(0).extras);
        assertEquals(Priority.VERY_LOW, events.get(1).priority);
        assertNull(events.get(1).extras);
    }

    @Test
    public void unknownPriorityFailsAndTheCursorIsStillClosed() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "backend_name", "priority", "extras"});
        // Priority 9 lies beyond the three Priority values, so the mapping throws
        // IllegalArgumentException.
        cursor.addRow(new Object[] {1, "cct", 9, null});
        try {
            DbUtils.query(cursor, new CursorTask(2));
            fail();
        } catch (IllegalArgumentException expected) {
            // The cursor is closed even though reading it threw.
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void hasRowsTellsAnEmptyCursorApart() {
        // true when the cursor has at least one row, false when it is empty.
        assertEquals(true, new OrdinalTask(3).apply(cursor(1)));
        assertEquals(false, new OrdinalTask(3).apply(cursor()));
    }

    @Test
    public void blobsAreJoinedInRowOrder() {
        // Blobs are concatenated in row order, so 3 + 5 bytes give 8. An empty cursor gives a
        // zero-length array, not null.
        byte[] joined = (byte[]) new OrdinalTask(0).apply(cursor(new byte[] {1, 2, 3}, new byte[] {4, 5, 6, 7, 8}));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, joined);
        assertEquals(0, ((byte[]) new OrdinalTask(0).apply(cursor())).length);
    }

    @Test
    public void statementGivesItsUpdateCount() {
        // A null name gives an in-memory database, and onCreate makes table t once it is opened.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE t (x INTEGER)");
                    }
                    @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO t VALUES (1), (2), (3)");
        // Only x = 2 and x = 3 satisfy x > 1, so the update count is 2.
        assertEquals(2, new OrdinalTask(1).apply(db.compileStatement("UPDATE t SET x = 0 WHERE x > 1")));
    }

    @Test
    public void timeoutIsRethrownAsDbTimeoutException() {
        RuntimeException cause = new RuntimeException("busy");
        try {
            // A RuntimeException passed to OrdinalTask(2) is rethrown as DbTimeoutException, with
            // the original as the cause.
            new OrdinalTask(2).apply(cause);
            fail();
        } catch (DbTimeoutException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void reportIsWrittenAsUtf8JsonThatTheReaderReadsBack() throws Exception {
        ModuleEntry.Builder module = new ModuleEntry.Builder();
        module.baseAddress = 4096;
        module.size = 512;
        module.name = "libnative.so";
        // A non-ASCII uuid, together with bytes 0 and -1 in the file, checks that UTF-8 and binary
        // contents survive the round trip.
        module.uuid = "идентификатор";
        Report report = new Report(Arrays.asList(new FileEntry("log", new byte[] {0, -1, 7})), Arrays.asList(module.build()));
        // QueryTask(5) writes the report as UTF-8 JSON bytes, and QueryTask(0).read parses them
        // back into a Report.
        String text = new String((byte[]) new QueryTask(5).apply(report), StandardCharsets.UTF_8);
        Report back = (Report) new QueryTask(0).read(json(text));
        assertEquals("log", back.files.get(0).name);
        assertArrayEquals(new byte[] {0, -1, 7}, back.files.get(0).contents);
        ModuleEntry read = back.modules.get(0);
        assertEquals(4096, read.baseAddress);
        assertEquals(512, read.size);
        assertEquals("libnative.so", read.name);
        assertEquals("идентификатор", read.uuid);
        // QueryTask(8) reads a JSON array of reports. Two copies of the same text give two equal
        // reports.
        List<Report> both = (List<Report>) new QueryTask(8).read(json("[" + text + "," + text + "]"));
        assertEquals(2, both.size());
        assertEquals("libnative.so", both.get(1).modules.get(0).name);
    }

    @Test
    public void fileEntryNamesEveryMissingField() throws Exception {
        // The unknown "x" key is skipped. "filename" fills name, and "contents" is decoded to
        // bytes.
        FileEntry file = (FileEntry) new OrdinalTask(6).read(json("{\"x\":1,\"filename\":\"f\",\"contents\":\"aGk=\"}"));
        assertEquals("f", file.name);
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), file.contents);
        try {
            new OrdinalTask(6).read(json("{}"));
            fail();
        } catch (IllegalStateException e) {
            // Every missing required field is named in one message, separated by spaces, in the
            // order filename then contents.
            assertEquals("Missing required properties: filename contents", e.getMessage());
        }
    }

    @Test
    public void describeGivesInstallerTargetSdkAndDeviceType() {
        // The installer name is an empty string until one is set for the package.
        assertEquals("", new CursorTask(0).describe(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", new CursorTask(0).describe(context));
        // OrdinalTask(0) describes the app's targetSdkVersion as decimal text.
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), new OrdinalTask(0).describe(context));
        assertEquals("", new QueryTask(0).describe(context));
        ShadowPackageManager pm = Shadows.shadowOf(context.getPackageManager());
        // Features stay set, so a later feature winning shows the order of precedence: television
        // over watch, and watch over automotive. With none set, the result is empty.
        pm.setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", new QueryTask(0).describe(context));
        pm.setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", new QueryTask(0).describe(context));
        pm.setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", new QueryTask(0).describe(context));
    }

    @Test
    public void createAsksTheContainerForTheComponentOfItsKind() {
        List<Class<?>> asked = new ArrayList<>();
        // This stub records each class requested through get and answers null to everything.
        ComponentContainer container = new ComponentContainer() {
            @Override public <T> T get(Class<T> type) {
                asked.add(type);
                return null;
            }
            @Override public <T> Provider<T> getProvider(Qualified<T> type) {
                return null;
            }
            @Override public <T> Deferred<T> getDeferred(Qualified<T> type) {
                return null;
            }
            @Override public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) {
                return null;
            }
        };
        new QueryTask(0).create(container);
        new QueryTask(1).create(container);
        // QueryTask(0) asks for FirebasePerformance and QueryTask(1) for RemoteConfigComponent,
        // each exactly once.
        assertEquals(Arrays.asList(FirebasePerformance.class, RemoteConfigComponent.class), asked);
        List<Component<?>> components = Collections.singletonList(Component.of("x", String.class));
        // getComponents returns the supplied list itself, not a copy.
        assertSame(components, new QueryTask(0).getComponents(() -> components));
    }

    @Test
    public void errorConsumersLog() {
        new OrdinalTask(9).accept(new RuntimeException("x"));
        new CursorTask(0).accept(new RuntimeException("y"));
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoveTest")) {
            messages.add(item.msg);
        }
        // Both error consumers log under the tag "LoveTest". containsAll ignores the order of the
        // messages and any other log lines.
        assertTrue(messages.containsAll(Arrays.asList("doOnError: ", "doOnError asyncLoadTips: ")));
    }
}
