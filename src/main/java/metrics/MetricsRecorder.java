package metrics;

/**
 * Records performance metrics for sending.
 */
public final class MetricsRecorder {
}
