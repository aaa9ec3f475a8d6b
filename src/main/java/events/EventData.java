package events;

import scheduling.Priority;

public final class EventData {
    private EventData() {
    }

    public static final class Builder {
        private String backendName;
        private Priority priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        public Event build() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing backendName or priority");
            }
            return new Event(backendName, priority, extras);
        }
    }
}
