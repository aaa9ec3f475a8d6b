/*
 * Holds one shared instance, made once in the static initializer with an empty stack trace, so it
 * can be thrown repeatedly without allocating.
 */
package barcode.reader;

public final class PreallocatedStacklessException extends StacklessException {
    public static final PreallocatedStacklessException PREALLOCATED;

    static {
        PreallocatedStacklessException instance = new PreallocatedStacklessException();
        PREALLOCATED = instance;
        instance.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}
