package tracing;

import app.scheduler.NamedTask;
import app.scheduler.PerformanceComponent;
import app.scheduler.TaskScheduler;

/**
 * FINE log lines of the task scheduler.
 */
public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(NamedTask task, PerformanceComponent queue, String message) {
        TaskScheduler.logger.fine(queue.name + " " + message + ": " + task.name);
    }

    /** The duration in nanoseconds, in the largest unit that keeps it at least 1. */
    public static String formatDuration(long nanos) {
        long size = Math.abs(nanos);
        if (size >= 1_000_000_000L) {
            return nanos / 1_000_000_000L + " s";
        }
        if (size >= 1_000_000L) {
            return nanos / 1_000_000L + " ms";
        }
        return nanos / 1_000L + " µs";
    }
}
