/*
 * Base type for scheduled work: subclasses supply computeNextRunTime, while each instance keeps
 * its name, enabled flag, owning queue and next execution time.
 */
package app.scheduler;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedTask {
    public final boolean enabled;

    public long nextExecuteNanoTime;
    public final String name;
    public PerformanceComponent owner;

    public abstract long computeNextRunTime();

    @Override
    public final String toString() {
        return this.name;
    }

    public NamedTask(String name, boolean enabled) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        // Every new task starts with -1 here.
        this.nextExecuteNanoTime = -1L;
    }
}
