/*
 * Declares an interface with no members, so it holds no behaviour.
 */
package markers;

/**
 * Implementing it only adds this type to a class.
 */
public interface SourceBase {
}
