/*
 * Drains tasks from a shared scheduler on the current thread until the scheduler returns none.
 * Each task is taken while holding the scheduler's monitor but run outside it. When FINE logging
 * is on, the start, finish or failure of each run is logged with the elapsed time from the owning
 * queue's backend clock. If a task throws, the worker resubmits itself to the backend before the
 * error escapes, so the remaining tasks are still served.
 */
package app.scheduler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import text.TextBuilder;
import tracing.TaskLogger;

import java.util.logging.Level;

public final class QueueWorker implements Runnable {
    public final TaskScheduler scheduler;

    public QueueWorker(TaskScheduler taskScheduler) {
        this.scheduler = taskScheduler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            NamedTask task;
            synchronized (this.scheduler) {
                task = this.scheduler.nextTask();
            }
            // A null task ends the loop, and this thread returns.
            if (task == null) {
                return;
            }
            PerformanceComponent queue = task.owner;
            // Every task taken must have an owning queue, or the worker stops with a
            // NullPointerException.
            if (queue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Stays -1 unless FINE logging is on, so the elapsed times below are computed only
            // when it is.
            long startNanos = -1L;
            TaskScheduler shared = TaskScheduler.shared;
            boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
            if (loggable) {
                startNanos = queue.scheduler.backend.nanoTime();
                TaskLogger.log(task, queue, "starting");
            }
            try {
                try {
                    TaskScheduler.runTask(this.scheduler, task);
                } catch (Throwable thrown) {
                    // Hand the work loop to a fresh worker before the failure propagates
                    this.scheduler.backend.execute(this);
                    throw thrown;
                }
                Unit done = Unit.INSTANCE;
            } catch (Throwable failure) {
                if (loggable) {
                    long elapsed = queue.scheduler.backend.nanoTime() - startNanos;
                    TaskLogger.log(task, queue, TextBuilder.startWith("failed a run in ").append(TaskLogger.formatDuration(elapsed)).toString());
                }
                throw rethrow(failure);
            }
            if (loggable) {
                long elapsed = queue.scheduler.backend.nanoTime() - startNanos;
                TaskLogger.log(task, queue, TextBuilder.startWith("finished run in ").append(TaskLogger.formatDuration(elapsed)).toString());
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
