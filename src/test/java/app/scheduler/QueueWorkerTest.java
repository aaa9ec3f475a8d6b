/*
 * Tests drive a TaskScheduler whose backend records each Runnable passed to execute instead of
 * running it, so a test runs the submitted worker itself on the test thread. Tasks made by task()
 * return a scripted list of delays from computeNextRunTime. A handler attached before each test
 * and removed after it captures the scheduler logger's messages at FINE. The first test checks
 * that one worker runs a repeating task and a one-shot task until the queue is empty. The second
 * checks that a throwing task makes the worker submit itself again and then pass the exception on.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class QueueWorkerTest {
    /**
     * Every Runnable the scheduler submits, in submission order; nothing runs until a test calls
     * run on one of them.
     */
    private final List<Runnable> started = new ArrayList<>();
    /**
     * The message of each record the handler receives, in publish order.
     */
    private final List<String> logged = new ArrayList<>();
    private final TaskScheduler scheduler = new TaskScheduler(new TaskScheduler.Backend() {
        @Override
        public long nanoTime() {
            return System.nanoTime();
        }

        @Override
        public void execute(Runnable runnable) {
            started.add(runnable);
        }
    });
    /**
     * The queue's name "Q1" begins every log line the tests match.
     */
    private final PerformanceComponent queue = new PerformanceComponent(scheduler, "Q1");
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            logged.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void logFine() {
        // FINE lets the starting and finished lines reach the handler.
        TaskScheduler.logger.setLevel(Level.FINE);
        TaskScheduler.logger.addHandler(handler);
    }

    @After
    public void stopLogging() {
        TaskScheduler.logger.removeHandler(handler);
        // A null level makes the logger inherit its parent's level again.
        TaskScheduler.logger.setLevel(null);
    }

    /**
     * Each call to computeNextRunTime returns the next delay in order. With no delays it throws an
     * IllegalStateException carrying the task's name, so such a task fails on its first run. The
     * tests end each list with -1.
     */
    private NamedTask task(String name, long... delays) {
        return new NamedTask(name, true) {
            int run;

            @Override
            public long computeNextRunTime() {
                if (delays.length == 0) {
                    throw new IllegalStateException(name);
                }
                return delays[run++];
            }
        };
    }

    @Test
    public void runsEachTaskAgainAfterItsDelayUntilDone() {
        // Two rerun delays and then -1, so this task starts three times, matching the three
        // "repeated" lines expected below.
        NamedTask repeated = task("repeated", 1_000_000L, 2_000_000L, -1L);
        queue.schedule(repeated, 0L);
        queue.schedule(task("once", -1L), 500_000L);
        // The second schedule call submits no new runnable, because both tasks share the one
        // worker already submitted.
        assertEquals(1, started.size());

        // The worker runs on the test thread and returns only once nothing is left, as the null
        // from nextTask below shows.
        started.get(0).run();

        assertEquals(1, started.size());
        // Order by due time: repeated at 0, once at 500_000, then repeated after each of its two
        // delays.
        assertEquals(Arrays.asList("Q1 starting: repeated", "Q1 starting: once", "Q1 starting: repeated",
                "Q1 starting: repeated"), startLines());
        // Index 1 is the line logged right after the first start: the finish line, with the
        // elapsed time in µs, ms or s.
        assertTrue(logged.get(1).matches("Q1 finished run in \\d+ (µs|ms|s): repeated"));
        assertNull(scheduler.nextTask());
    }

    @Test
    public void failingTaskHandsLoopToFreshWorkerAndThrows() {
        queue.schedule(task("broken"), 0L);
        queue.schedule(task("after", -1L), 1_000_000L);
        QueueWorker worker = (QueueWorker) started.get(0);

        // The task's exception comes out of run itself rather than being swallowed by the worker.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, worker::run);

        assertEquals("broken", thrown.getMessage());
        assertEquals(2, started.size());
        // Before rethrowing, the worker submitted the same object again, so it can take over the
        // rest of the queue.
        assertSame(worker, started.get(1));
        assertTrue(logged.get(1).matches("Q1 failed a run in \\d+ (µs|ms|s): broken"));
        // Running it again picks up the task still queued, so "after" becomes the next logged
        // line.
        started.get(1).run();
        assertEquals("Q1 starting: after", logged.get(2));
    }

    /**
     * Keeps only the starting lines; the finish lines carry timings that vary from run to run.
     */
    private List<String> startLines() {
        List<String> lines = new ArrayList<>();
        for (String line : logged) {
            if (line.contains("starting")) {
                lines.add(line);
            }
        }
        return lines;
    }
}
