package deferred;

import java.util.ArrayList;
import java.util.List;

import events.EventPublisher;

/**
 * A value that is delivered later. Handlers published before it arrives are attached when it does,
 * in the order they were published; later ones are attached at once.
 */
public final class DeferredProvider<T> implements ValueSource<T>, EventPublisher {
    private final List<Deferred.Handler> waiting = new ArrayList<>();
    private T value;

    @Override
    public synchronized T get() {
        return value;
    }

    @Override
    public void publish(Deferred.Handler handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.attach(this);
    }

    public void provide(T value) {
        List<Deferred.Handler> handlers;
        synchronized (this) {
            this.value = value;
            handlers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Deferred.Handler handler : handlers) {
            handler.attach(this);
        }
    }
}
