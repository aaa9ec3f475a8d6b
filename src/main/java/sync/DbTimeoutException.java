/*
 * Unchecked exception that keeps both a message and the cause it wraps.
 */
package sync;

public final class DbTimeoutException extends RuntimeException {
    public DbTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
