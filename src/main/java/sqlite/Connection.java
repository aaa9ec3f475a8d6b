package sqlite;

import java.util.List;

import events.Event;

/**
 * An open connection to an event database.
 */
public interface Connection {
    void close();

    long getId();

    List<Event> getEvents();
}
