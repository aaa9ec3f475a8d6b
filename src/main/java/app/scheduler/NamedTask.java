package app.scheduler;

import checks.NullChecks;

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

    public NamedTask(String str, boolean z) {
        NullChecks.ensureParameter("name", str);
        this.name = str;
        this.enabled = z;
        // The field starts at -1 until a run time is set.
        this.nextExecuteNanoTime = -1L;
    }
}
