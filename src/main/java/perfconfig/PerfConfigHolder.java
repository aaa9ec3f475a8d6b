package perfconfig;

/**
 * Holds the performance settings read from remote config.
 */
public final class PerfConfigHolder {
}
