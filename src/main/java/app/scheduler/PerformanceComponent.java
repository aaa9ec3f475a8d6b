package app.scheduler;

/**
 * A named queue of tasks that its scheduler runs.
 */
public final class PerformanceComponent {
    public final TaskScheduler scheduler;
    public final String name;

    public PerformanceComponent(TaskScheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    /** Runs the task on this queue after the delay, in nanoseconds. */
    public void schedule(NamedTask task, long delayNanos) {
        task.owner = this;
        scheduler.schedule(task, delayNanos);
    }
}
