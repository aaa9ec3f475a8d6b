package appstate;

/**
 * Follows whether the app is in the foreground; one per process.
 */
public final class ApplicationStateMonitor {
    private static volatile ApplicationStateMonitor instance;

    private ApplicationStateMonitor() {
    }

    public static ApplicationStateMonitor getInstance() {
        if (instance == null) {
            synchronized (ApplicationStateMonitor.class) {
                if (instance == null) {
                    instance = new ApplicationStateMonitor();
                }
            }
        }
        return instance;
    }
}
