package events;

/**
 * Queue of performance events waiting to be sent.
 */
public final class PerfEventQueue {
}
