/*
 * Holds only the Builder that assembles an Event; the private constructor prevents instances.
 */
package events;

import scheduling.Priority;

public final class EventData {
    private EventData() {
    }

    /**
     * Setters return the builder for chaining, and extras is a public field set directly. Any
     * value left unset reaches the Event as null.
     */
    public static final class Builder {
        private String backendName;
        private Priority priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Event build() {
            return new Event(backendName, priority, extras);
        }
    }
}
