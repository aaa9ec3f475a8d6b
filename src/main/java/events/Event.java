package events;

import scheduling.Priority;

/**
 * One event bound for a backend, with its priority and extras.
 */
public final class Event {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    Event(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventData.Builder builder() {
        return new EventData.Builder();
    }
}
