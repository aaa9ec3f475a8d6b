/*
 * Empty generic interface with type parameter T and no methods.
 */
package app.random;

public interface PerformanceComponent<T> {
}
