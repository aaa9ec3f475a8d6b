package app.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Holds the scheduled tasks of all its queues in run-time order and hands them to
 * {@link QueueWorker}s that run on its backend.
 */
public final class TaskScheduler {
    /** The clock and the threads the scheduler runs on. */
    public interface Backend {
        long nanoTime();

        void execute(Runnable runnable);
    }

    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public static final TaskScheduler shared = new TaskScheduler(new ThreadBackend());

    public final Backend backend;
    private final List<NamedTask> tasks = new ArrayList<>();
    private int workers;

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    /** Adds the task to run after the delay, and starts a worker when none is running. */
    void schedule(NamedTask task, long delayNanos) {
        boolean startWorker;
        synchronized (this) {
            enqueue(task, delayNanos);
            startWorker = workers == 0;
            if (startWorker) {
                workers++;
            }
        }
        if (startWorker) {
            backend.execute(new QueueWorker(this));
        }
    }

    private synchronized void enqueue(NamedTask task, long delayNanos) {
        task.nextExecuteNanoTime = backend.nanoTime() + delayNanos;
        int index = 0;
        while (index < tasks.size() && tasks.get(index).nextExecuteNanoTime <= task.nextExecuteNanoTime) {
            index++;
        }
        tasks.add(index, task);
        notifyAll();
    }

    /**
     * Removes and returns the earliest task, waiting until it is due; null when no task is left
     * (or the wait is interrupted), which ends the calling worker.
     */
    public synchronized NamedTask nextTask() {
        while (!tasks.isEmpty()) {
            NamedTask first = tasks.get(0);
            long waitNanos = first.nextExecuteNanoTime - backend.nanoTime();
            if (waitNanos <= 0) {
                tasks.remove(0);
                return first;
            }
            try {
                wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        workers--;
        return null;
    }

    /** Runs the task once and queues it again after the delay it asks for; -1 means done. */
    public static void runTask(TaskScheduler scheduler, NamedTask task) {
        long delayNanos = task.computeNextRunTime();
        if (delayNanos != -1L) {
            scheduler.enqueue(task, delayNanos);
        }
    }

    private static final class ThreadBackend implements Backend {
        private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "TaskScheduler");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public long nanoTime() {
            return System.nanoTime();
        }

        @Override
        public void execute(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
