package deferred;

/**
 * A value that arrives later; handlers are attached to its source once it is there.
 */
public interface Deferred {
    interface Handler {
        void attach(ValueSource provider);
    }
}
