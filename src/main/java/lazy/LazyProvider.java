package lazy;

import javax.inject.Provider;

/**
 * Asks its source once, on the first get(), and hands out that value from then on.
 */
public final class LazyProvider<T> implements Provider<T> {
    private Provider<T> source;
    private volatile T value;

    public LazyProvider(Provider<T> source) {
        this.source = source;
    }

    @Override
    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = source.get();
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
