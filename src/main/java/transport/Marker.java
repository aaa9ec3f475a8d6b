/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package transport;

public interface Marker {
}
