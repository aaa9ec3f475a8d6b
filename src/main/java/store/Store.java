package store;

import java.util.ArrayList;
import java.util.List;

import events.Event;
import metrics.Failure;

/**
 * Keeps events under the ids it gives them, and the failures reported for them.
 */
public final class Store {
    public final EventDao dao_ = new EventDao();
    public final Failure failures = new Failure();

    public static final class EventDao {
        private final List<Event> events = new ArrayList<>();

        /**
         * Stores the event and returns its id, counted from 1.
         */
        public synchronized long insert(Event event) {
            events.add(event);
            return events.size();
        }
    }
}
