/*
 * Read side of a value; DeferredProvider returns null until provided.
 */
package deferred;

public interface ValueSource<T> {
    T get();
}
