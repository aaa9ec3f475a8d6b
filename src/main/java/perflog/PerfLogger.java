package perflog;

/**
 * Logger of the performance component.
 */
public final class PerfLogger {
}
