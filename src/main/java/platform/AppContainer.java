package platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's one container of components, looked up by class. Once deleted it can no longer be used.
 */
public final class AppContainer {
    private static final AppContainer instance = new AppContainer();

    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();
    private final AtomicBoolean deleted = new AtomicBoolean(false);

    private AppContainer() {
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("AppContainer was deleted");
        }
    }

    public void delete() {
        if (deleted.compareAndSet(false, true)) {
            components.clear();
        }
    }
}
