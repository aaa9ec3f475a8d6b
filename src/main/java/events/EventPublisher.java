/*
 * Accepts handlers; DeferredProvider attaches them once its value arrives.
 */
package events;

import deferred.Deferred;

public interface EventPublisher {
    void publish(Deferred.Handler handler);
}
